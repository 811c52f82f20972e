/*
 * Drives a firmware-update progress dialog. upgradeFirmware reads the upload status from the FTP
 * side of the connected-products service on an IO thread, then handles it on the main thread. On a
 * successful new-file upload it deletes the cached firmware, clears the update-available
 * preference, switches updateState to processing and starts a repeating timer. Any other status
 * clears inProgress and navigates back. The observable fields are bound by the dialog, and each
 * subscription is put into the inherited disposables.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import androidx.core.content.edit

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiFirmwareProgressDialogFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.firmwareUpdate.CPDelhiFirmwareProgressNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.firmwareUpdate.ICPDelhiFirmwareProgressNavigator
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.data.preferences.DelhiSharedPreferences
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IFtpService
import de.melledor.spo.hunting.shared.data.database.providers.DelhiFirmwareProvider
import de.melledor.spo.hunting.shared.extensions.subscribeWithSuccess
import de.melledor.spo.hunting.shared.helpers.ftp.FTPUploadStatus
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class CPDelhiFirmwareProgressViewModel @Inject internal constructor(
    delhiFirmwareProvider: DelhiFirmwareProvider,
    delhiSharedPreferences: DelhiSharedPreferences,
    service: ConnectedProductsService,
    navigator: CPDelhiFirmwareProgressNavigator
) : BaseViewModel() {

    val firmwareProvider: DelhiFirmwareProvider = delhiFirmwareProvider
    internal val sharedPreferences: DelhiSharedPreferences = delhiSharedPreferences
    val connectedProductService: IConnectedProductService = service
    /**
     * The same service instance is also exposed as connectedProductService; this IFtpService view
     * is the one used to read the upload status.
     */
    private val ftpService: IFtpService = service
    val navigator: ICPDelhiFirmwareProgressNavigator = navigator

    val progress = ObservableInt(0)
    /**
     * Starts at UPLOAD_LOADER and moves to PROCESSING_LOADER only after a successful upload.
     */
    val updateState = ObservableField(ProgressDelhiUpdateState.UPLOAD_LOADER)
    val message = ObservableField("")
    val inProgress = ObservableBoolean()

    // Schedules the next progress tick on the main thread, which schedules the following one.
    fun startProgressTimer() {
        // The timer never stops on its own: each tick adds one more subscription to disposables,
        // and nothing here changes progress.
        Completable.timer(CPDelhiFirmwareProgressDialogFragment.updateIntervalMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe { startProgressTimer() }
                .addToDisposeBag(disposables)
    }

    fun upgradeFirmware() {
        inProgress.set(true)

        // The status is read on an IO thread, and the result is handled on the main thread, where
        // the bound fields and the navigator are changed.
        Single.fromCallable { ftpService.uploadStatus }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithSuccess {
                    // Only UploadNewFileSuccess counts as success; every other status sends the
                    // user back.
                    if (it == FTPUploadStatus.UploadNewFileSuccess) {
                        // A failure while deleting the cached firmware is only logged, so the
                        // preference is still cleared and processing still starts.
                        try {
                            val tempFile = File(firmwareProvider.context.cacheDir, "delhi_firmware")
                            if (tempFile.exists()) {
                                tempFile.deleteRecursively()
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                        // The core-ktx edit block applies the change by default rather than
                        // committing it synchronously.
                        sharedPreferences.preferences.edit {
                            putBoolean("IS_UPDATE_AVAILABLE_DELHI", false)
                        }
                        updateState.set(ProgressDelhiUpdateState.PROCESSING_LOADER)
                        startProgressTimer()
                    } else {
                        // inProgress is reset only on this path; after a success it stays true
                        // while processing runs.
                        inProgress.set(false)
                        navigator.navigateBack()
                    }
                }.addToDisposeBag(disposables)
    }
}
