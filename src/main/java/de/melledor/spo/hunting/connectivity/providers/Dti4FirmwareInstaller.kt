/*
 * Starts a DTI4 firmware installation when subscribed and reports progress through the emitter.
 * Both modes unpack a cached zip for the device's product number into the cache directory. Mode 0
 * takes one extracted file and hands it to the updater's upload step. Any other mode collects
 * firmware and GUI files by folder, checks the device's version and chains confirmation,
 * preparation and install steps. Those chains are held in the updater's disposables rather than
 * returned, and a run with nothing to install emits MidError and completes.
 */
package de.melledor.spo.hunting.connectivity.providers

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.data.database.providers.Dti4FirmwareProvider
import de.melledor.spo.hunting.shared.extensions.subscribeSingleWith
import de.melledor.spo.hunting.shared.extensions.toDisposable
import de.melledor.spo.hunting.shared.helpers.FirmwareHelper
import de.melledor.spo.hunting.shared.helpers.SingapurFirmwareCheckResult
import de.melledor.spo.hunting.shared.helpers.ZipUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * mode selects the flow: 0 for the single-archive upload, any other value for the firmware/GUI
 * install; model is read once per subscription, so each branch works on the device snapshot taken
 * at subscribe time.
 */
class Dti4FirmwareInstaller(
    private val model: ObservableField<Dti4Model>,
    private val updater: CPDti4FirmwareUpdater,
    private val mode: Int,
) : ObservableOnSubscribe<Any> {

    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (mode) {
            0 -> {
                val dti = model.get()
                val fileUpdate: Dti4FirmwareProvider.FileUpdate? = dti?.let {
                    val zipFile = File(
                        updater.firmwareProvider.getCacheDirectory(),
                        "${it.productNumber ?: ""}/dti4_firmware_new_flow.zip"
                    )
                    var update: Dti4FirmwareProvider.FileUpdate? = null
                    try {
                        val targetDir =
                            File(updater.firmwareProvider.getCacheDirectory(), "dti4_firmware_new_flow")
                        // Extracts into a fixed folder shared by all product numbers; a missing
                        // zip makes FileInputStream throw FileNotFoundException, an IOException,
                        // so it is logged, update stays null and the emitter gets MidError below.
                        ZipUtils.extractZip(targetDir, FileInputStream(zipFile))
                        // Only the first entry of the folder is used, in whatever order listFiles
                        // returns, and its own name doubles as the FileUpdate's dir; an empty
                        // folder gives null and so MidError.
                        update = targetDir.listFiles()?.firstOrNull()?.let { file ->
                            Dti4FirmwareProvider.FileUpdate(
                                file,
                                file.name
                            )
                        }
                    } catch (e: IOException) {
                        Timber.e(e)
                    }

                    update
                }
                if (dti != null && fileUpdate != null) {
                    // FileUpload is emitted before the device is asked for an upload path, so
                    // observers see the upload state while that request is running.
                    emitter.onNext(CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow.FileUpload)
                    // The emitter is handed on to uploadFirmwareNewFlow together with the path;
                    // this branch does not complete the emitter itself.
                    updater.tcpService.requestFirmwareUpdatePath()
                        .subscribeSingleWith { uploadPath ->
                            updater.uploadFirmwareNewFlow(uploadPath, dti, fileUpdate, emitter)
                        }
                } else {
                    emitter.onNext(CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow.MidError)
                    emitter.onComplete()
                }
            }
            else -> {
                val dti = model.get()
                val fileUpdates: Array<Dti4FirmwareProvider.FileUpdate>? = dti?.let {
                    val zipFile = File(
                        updater.firmwareProvider.getCacheDirectory(),
                        "${it.productNumber ?: ""}/dti4_firmware.zip"
                    )
                    var files: Array<Dti4FirmwareProvider.FileUpdate>? = null
                    try {
                        val targetDir =
                            File(updater.firmwareProvider.getCacheDirectory(), "dti4_firmware")
                        ZipUtils.extractZip(targetDir, FileInputStream(zipFile))
                        // Each sub-folder of the archive holds one update file; the folder name tells its kind
                        files = targetDir.list()?.mapNotNull { s ->
                            val file = File(targetDir, s)
                            // Loose files at the archive root are skipped; each folder contributes
                            // its first entry tagged with the folder name, e.g. fw/a.bin becomes
                            // FileUpdate(a.bin, "fw").
                            if (file.isDirectory) {
                                file.listFiles()?.firstOrNull()
                                    ?.let { Dti4FirmwareProvider.FileUpdate(it, file.name) }
                            } else null
                        }?.toTypedArray()
                    } catch (e: IOException) {
                        // Extraction or read errors leave files null, which falls through to
                        // MidError.
                        Timber.e(e)
                    }
                    files

                }
                // Needs a device and at least one extracted update; otherwise the code drops
                // straight to MidError at the end.
                if (dti != null && !fileUpdates.isNullOrEmpty()) {
                    val productNumber = dti.productNumber
                    val currentFirmwareVersion = dti.firmwareVersion

                    val minFirmwareVersion =
                        updater.preferences.getStringWithFlag(productNumber, false)
                    // The check result selects the firmware file only when it is FW or Both.
                    val updateFirmware =
                        FirmwareHelper.checkFirmwareVersions(
                            currentFirmwareVersion,
                            minFirmwareVersion
                        )
                    val requiresUpdate: File? =
                        if (updateFirmware == SingapurFirmwareCheckResult.FW || updateFirmware == SingapurFirmwareCheckResult.Both) {
                            // Folder names compare lowercased, so "FW" or "Fw" match too; if
                            // firmware is required but no fw folder was extracted, requiresUpdate
                            // stays null.
                            fileUpdates.firstOrNull { it.dir.lowercase(Locale.ROOT) == "fw" }?.file
                        } else null
                    val minGuiVersion =
                        updater.preferences.getStringWithFlag(dti.productNumber, false)
                    val updateGui =
                        FirmwareHelper.checkFirmwareVersions(currentFirmwareVersion, minGuiVersion)
                    val requiresUpdateGui: File? =
                        if (updateGui == SingapurFirmwareCheckResult.GUI || updateGui == SingapurFirmwareCheckResult.Both) {
                            // Same rule for the GUI file: a GUI or Both result plus a folder named
                            // gui in any case.
                            fileUpdates.firstOrNull { it.dir.lowercase(Locale.ROOT) == "gui" }?.file
                        } else null
                    // The three branches cover every combination with at least one file selected,
                    // and each returns, so the MidError at the end only fires when neither file
                    // was chosen.
                    if (requiresUpdate != null && requiresUpdateGui == null) {
                        // set once the confirmation request has answered
                        var requireConfirmation = false
                        // The confirmation answer is stored in the captured variable; the
                        // predicate given to installSingleUpdate reads it later, after the answer
                        // has arrived, and turns false once the emitter is disposed.
                        val completable = updater.isConfirmationNeeded()
                            .flatMapCompletable { needsConfirmation ->
                                requireConfirmation = needsConfirmation
                                // installSingleUpdate is called while the chain is built, but
                                // andThen subscribes to its Completable only after
                                // prepareInstallation completes.
                                updater.prepareInstallation(emitter)
                            }
                            .andThen(
                                updater.installSingleUpdate(requiresUpdate.path, emitter, dti,
                                    { !emitter.isDisposed && requireConfirmation },
                                    { emitter.onError(it) })
                            )
                        // Cancelling this chain means clearing updater.disposables; the return
                        // keeps the MidError below from firing.
                        completable.toDisposable().addToDisposeBag(updater.disposables)
                        return
                    }
                    // GUI-only variant of the same chain, installing the gui folder's file.
                    if (requiresUpdate == null && requiresUpdateGui != null) {
                        var requireConfirmation = false
                        val completable = updater.isConfirmationNeeded()
                            .flatMapCompletable { needsConfirmation ->
                                requireConfirmation = needsConfirmation
                                updater.prepareInstallation(emitter)
                            }
                            .andThen(
                                updater.installSingleUpdate(requiresUpdateGui.path, emitter, dti,
                                    { !emitter.isDisposed && requireConfirmation },
                                    { emitter.onError(it) })
                            )
                        completable.toDisposable().addToDisposeBag(updater.disposables)
                        return
                    }
                    if (requiresUpdate != null && requiresUpdateGui != null) {
                        // After the firmware step the chain waits one second, reconnects with
                        // dti.ssid and dti.password through withManualReconnectionOnError, asks
                        // for confirmation afresh and passes that new answer straight to the GUI
                        // install.
                        var requireConfirmation = false
                        // firmware first, then reconnect and install the GUI update
                        val completable = updater.isConfirmationNeeded()
                            .flatMapCompletable { needsConfirmation ->
                                requireConfirmation = needsConfirmation
                                updater.prepareInstallation(emitter)
                            }
                            .andThen(updater.runWithTimeout(requiresUpdate.path) {
                                // runWithTimeout installs the firmware file, its predicate reading
                                // the first confirmation answer stored above.
                                !emitter.isDisposed && requireConfirmation
                            })
                            .doOnComplete(ActionDispatcher(0, updater, emitter))
                            .doOnError {
                                // doOnError only observes: the error still travels downstream, so
                                // the delay, reconnect and GUI steps after it never run.
                                updater.handleInstallError(emitter)
                            }
                            .delay(1L, TimeUnit.SECONDS)
                            .andThen(
                                updater.withManualReconnectionOnError(
                                    updater.reconnect2(dti.ssid, dti.password),
                                    emitter, dti
                                )
                            )
                            .andThen(updater.isConfirmationNeeded())
                            .flatMapCompletable { needsConfirmation ->
                                updater.installSingleUpdate(requiresUpdateGui.path, emitter, dti,
                                    { needsConfirmation },
                                    { emitter.onError(it) })
                            }
                        // Held by updater.disposables like the single-file chains.
                        completable.toDisposable().addToDisposeBag(updater.disposables)
                        return
                    }
                }
                // Reached when there is no device, nothing was extracted, or neither a firmware
                // nor a GUI file was selected.
                emitter.onNext(CPDti4FirmwareUpdater.FirmwareUpdateStates.MidError)
                emitter.onComplete()
            }
        }
    }
}
