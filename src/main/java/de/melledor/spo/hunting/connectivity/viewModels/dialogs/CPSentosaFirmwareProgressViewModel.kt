/*
 * Runs a firmware update on a Sentosa device and exposes its state to the dialog.
 * startUpdateCommand loads the stored firmware pack, uploads its raw bytes over the active
 * connection handle and yields that handle, which is then the input of checkStatusCommand.
 * checkForStatus polls the device status every second until it sees a terminal code, and mirrors
 * each result into status. refreshProgress reads upload progress relative to progressFrom, which
 * the firmware load sets. Results are observed on the main thread, and every subscription is tied
 * to disposeBag.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.core.extensions.getIntValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.core.extensions.setIntValue
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.data.database.providers.SentosaFirmwareProvider
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.extensions.subscribeObservable
import de.melledor.spo.hunting.shared.extensions.subscribeSingle
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class CPSentosaFirmwareProgressViewModel @Inject constructor(
        val connectionManager: ICPSentosaConnectionManager,
        val firmwareProvider: SentosaFirmwareProvider
) : BaseViewModel() {

    /**
     * Starting progress offset taken from the stored firmware pack. It stays -1 until the firmware
     * record arrives, and refreshProgress passes it as it stands to the connection manager.
     */
    val progressFrom = ObservableInt(-1)

    val progress = ObservableInt(0)

    val status: ObservableField<SentosaFirmwareUpdateStatus> = ObservableField(SentosaFirmwareUpdateStatus.NONE)

    /**
     * Wraps updateFirmware; its result is the connection handle that checkStatusCommand takes as
     * input.
     */
    val startUpdateCommand: RxCommand<Unit, Int> = RxCommand<Unit, Int>(::updateFirmware).disposeWith(disposeBag)

    val checkStatusCommand = RxCommand<Int, SentosaFirmwareUpdateStatus>(::checkForStatus).disposeWith(disposeBag)

    /**
     * The Single succeeds only after the firmware bytes are loaded and the upload over the active
     * handle completes; if the provider never emits, it stays pending.
     */
    private fun updateFirmware(unit: Unit): Single<Int> = Single.create { emitter ->
        val fileData = ObservableField<ByteArray?>()

        subscribeObservable(firmwareProvider.observeOneSentosaFirmware()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())) { firmware ->
            fileData.set(firmware.firmwarePack.rawData)
            progressFrom.set(firmware.firmwarePack.fromProgress)
        }.disposeWith(disposeBag)

        // The upload chain starts from this field's change notification rather than inside the
        // provider callback, and nothing is sent while the field holds no bytes.
        fileData.observe { fileDataValue ->
            if (fileDataValue != null) {
                subscribeSingle(connectionManager.activeHandle.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())) { handle ->
                    subscribeSingle(connectionManager.uploadFile(fileDataValue, handle)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())) {
                        status.set(SentosaFirmwareUpdateStatus.NONE)

                        emitter.onSuccess(handle)
                    }.disposeWith(disposeBag)
                }.disposeWith(disposeBag)
            }
        }
    }

    /**
     * The finished flag stops the interval through takeWhile once a terminal code is seen, so
     * polling ends on the tick after that.
     */
    fun checkForStatus(handle: Int): Single<SentosaFirmwareUpdateStatus> = Single.create { emitter ->
        var finished = false
        subscribeObservable(Observable.interval(1000L,
                1000L,
                TimeUnit.MILLISECONDS,
                Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile { !finished }) {
            subscribeSingle(Single.just(connectionManager.firmwareUpdateStatus(handle))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())) { updateState ->

                when (updateState) {
                    // For code 1 the upgrade session is closed first, and SUCCESS is published
                    // only after closeFirmwareUpgrade completes.
                    1 -> {
                        finished = true
                        subscribeSingle(connectionManager.closeFirmwareUpgrade(handle)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())) {
                            status.setFieldValue(SentosaFirmwareUpdateStatus.SUCCESS)

                            emitter.onSuccess(SentosaFirmwareUpdateStatus.SUCCESS)
                        }.disposeWith(disposeBag)
                    }
                    // Code 4 also counts as success but skips the close call.
                    4 -> {
                        finished = true
                        status.setFieldValue(SentosaFirmwareUpdateStatus.SUCCESS)
                        emitter.onSuccess(SentosaFirmwareUpdateStatus.SUCCESS)
                    }
                    // Code 2 leaves finished false, so polling continues after the Single has
                    // reported UPLOADING.
                    2 -> {
                        // Reset first so that observers are notified even if the field already held UPLOADING
                        status.setFieldValue(SentosaFirmwareUpdateStatus.NONE)
                        status.setFieldValue(SentosaFirmwareUpdateStatus.UPLOADING)

                        emitter.onSuccess(SentosaFirmwareUpdateStatus.UPLOADING)
                    }
                    // Codes 3 and 5 end polling with ERROR; any other code changes nothing, and
                    // the next tick polls again.
                    3,
                    5 -> {
                        finished = true
                        status.setFieldValue(SentosaFirmwareUpdateStatus.ERROR)
                        emitter.onSuccess(SentosaFirmwareUpdateStatus.ERROR)
                    }
                }
            }.disposeWith(disposeBag)
        }.disposeWith(disposeBag)
    }

    /**
     * Reads the device progress once per call, so the caller must call it repeatedly to keep
     * progress current.
     */
    fun refreshProgress() {
        subscribeSingle(connectionManager.firmwareUpdateProgress(progressFrom.getIntValue())
                .observeOn(AndroidSchedulers.mainThread())) {
            progress.setIntValue(it)
        }.disposeWith(disposeBag)
    }
}
