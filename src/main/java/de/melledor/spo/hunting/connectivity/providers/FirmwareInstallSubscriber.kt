/*
 * Runs a firmware install when an Rx Observable is subscribed, and reports progress by emitting
 * state objects through the emitter. Mode 0 extracts one cached zip and passes its first extracted
 * file, together with the result of requestFirmwareUpdatePath, to a callback. Any other mode
 * extracts a zip of per-component folders and decides from the device's firmware version and a
 * stored version whether the "fw" and "gui" folders apply. It then chains confirmation, install
 * and reconnect steps on the updater. Each failure branch emits MidError and then completes, and
 * every install chain started here is added to the updater's disposables so it can be cleared in
 * one call.
 */
package de.melledor.spo.hunting.connectivity.providers

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.data.database.providers.SingapurFirmwareProvider
import de.melledor.spo.hunting.shared.extensions.subscribeCompletable
import de.melledor.spo.hunting.shared.extensions.subscribeSafely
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
import kotlin.jvm.internal.Ref

/**
 * The model is read once, on subscribe, so a model set later does not affect a run already in
 * progress; mode 0 selects the new flow and every other value selects the folder-based flow.
 */
class FirmwareInstallSubscriber(
    val model: ObservableField<SingapurModel>,
    val updater: CPSingapurFirmwareUpdater,
    val mode: Int
) : ObservableOnSubscribe<Any> {

    /**
     * Does its work synchronously on the subscribing thread, then starts the asynchronous install
     * chains; the emitter is completed here only on failure paths.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (mode) {
            0 -> {
                // A null model skips all file work and emits MidError from the outer run block.
                model.get()?.let { connectedModel ->
                    var tmpFile: SingapurFirmwareProvider.FileUpdate? = null
                    // Example: productNumber "A1" resolves to
                    // cacheDirectory/A1/singapur_firmware_new_flow.zip; a null productNumber puts
                    // the zip directly under the cache directory.
                    val cacheFile = File(
                        updater.firmwareProvider.cacheDirectory,
                        (connectedModel.productNumber ?: "") + "/singapur_firmware_new_flow.zip"
                    )
                    // A missing zip makes FileInputStream throw FileNotFoundException, an
                    // IOException, so it is logged and tmpFile stays null, which leads to MidError
                    // below.
                    try {
                        val unzipDirectory =
                            File(updater.firmwareProvider.cacheDirectory, "singapur_firmware_new_flow")
                        ZipUtils.extractZip(
                            unzipDirectory,
                            FileInputStream(cacheFile)
                        )
                        // Takes whichever entry listFiles returns first, and File.listFiles gives
                        // no ordering guarantee; an empty or unreadable directory leaves tmpFile
                        // null.
                        unzipDirectory.listFiles()?.firstOrNull()?.let { it -> tmpFile = SingapurFirmwareProvider.FileUpdate(it, it.name) }
                    } catch (e: IOException) {
                        Timber.e(e)
                    }
                    tmpFile?.let { it ->
                        emitter.onNext(CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow.FileUpload)
                        subscribeSafely(
                            updater.tcpService.requestFirmwareUpdatePath(),
                            installUpdateNewFlowCallback(
                                updater,
                                connectedModel,
                                it,
                                emitter
                            )
                        )
                    } ?: run {
                        // Reached when extraction failed or produced no entry.
                        emitter.onNext(CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow.MidError)
                        emitter.onComplete()
                    }
                } ?: run {
                    emitter.onNext(CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow.MidError)
                    emitter.onComplete()
                }
            }
            else -> {
                model.get()?.let { connectedModel ->
                    var updateFiles: Array<SingapurFirmwareProvider.FileUpdate>? = null
                    // Same path scheme as the new flow, with a different zip name and a different
                    // extraction directory.
                    val cacheFile = File(
                        updater.firmwareProvider.cacheDirectory,
                        (connectedModel.productNumber ?: "") + "/singapur_firmware.zip"
                    )
                    try {
                        val unzipDirectory =
                            File(updater.firmwareProvider.cacheDirectory, "singapur_firmware")
                        ZipUtils.extractZip(
                            unzipDirectory,
                            FileInputStream(cacheFile)
                        )

                        // Each top-level directory contributes its first file under the folder's
                        // own name, while plain files and empty folders are dropped; e.g.
                        // fw/a.bin, gui/b.bin, readme.txt gives [(a.bin, "fw"), (b.bin, "gui")].
                        // list() returns null when the path is not a directory, which leaves
                        // updateFiles null.
                        updateFiles = unzipDirectory.list()?.let { list ->
                            list.mapNotNull { name ->
                                val folderPath = File(unzipDirectory, name)

                                if (folderPath.isDirectory) {
                                    val firstFile = folderPath.listFiles()?.firstOrNull()
                                    firstFile?.let {
                                        SingapurFirmwareProvider.FileUpdate(
                                            firstFile,
                                            folderPath.name
                                        )
                                    }
                                } else {
                                    null
                                }
                            }.toTypedArray()
                        }
                    } catch (e: IOException) {
                        Timber.e(e)
                    }

                    // A null result (IOException or unlistable directory) emits MidError from the
                    // trailing run block, and an empty array emits MidError from the else branch.
                    updateFiles?.let { files ->
                        if (files.any()) {
                            // The stored value is looked up under the product number with the flag
                            // false and compared with the connected device's firmwareVersion; a
                            // result of FW or Both enables the FW part.
                            val savedFWVersion =
                                updater.preferences.getStringWithFlag(connectedModel.productNumber, false)
                            val checkFWVersion =
                                FirmwareHelper.checkFirmwareVersions(connectedModel.firmwareVersion, savedFWVersion)
                            val shouldUpdateFw = checkFWVersion == SingapurFirmwareCheckResult.FW
                                    || checkFWVersion == SingapurFirmwareCheckResult.Both

                            val fwUpdate =
                                files.firstOrNull { f -> f.name.lowercase(Locale.ROOT) == "fw" }?.let {
                                    if (shouldUpdateFw) {
                                        it.file
                                    } else null
                                }

                            val savedGUIVersion =
                                updater.preferences.getStringWithFlag(connectedModel.productNumber, false)
                            val checkGUIVersion =
                                FirmwareHelper.checkFirmwareVersions(connectedModel.firmwareVersion, savedGUIVersion)
                            // Only GUI or Both enables the GUI part, so a result of FW alone never
                            // installs the GUI folder.
                            val shouldUpdateGUI = checkGUIVersion == SingapurFirmwareCheckResult.GUI
                                    || checkGUIVersion == SingapurFirmwareCheckResult.Both

                            val guiUpdate =
                                files.firstOrNull { f -> f.name.lowercase(Locale.ROOT) == "gui" }?.let {
                                    if (shouldUpdateGUI) {
                                        it.file
                                    } else null
                                }

                            // A Ref.BooleanRef starts as false and is passed to both the
                            // confirmation step and the later install step, so a value set in the
                            // first step is seen by the second.
                            val confirmationNeeded1 = Ref.BooleanRef()
                            // The branches are chosen from which components are both present and
                            // wanted; if neither applies, e.g. the versions call for no update or
                            // the folders are missing, the else branch emits MidError.
                            when {
                                // The FW-only chain asks whether confirmation is needed, lets
                                // installUpdateStep1 act on the answer, and only then installs the
                                // FW file through installSingleUpdate.
                                fwUpdate != null && guiUpdate == null -> {
                                    // Only FW Update
                                    val installObservable = updater.isConfirmationNeeded()
                                        .flatMapCompletable(
                                            installUpdateStep1(
                                                confirmationNeeded1,
                                                updater,
                                                emitter
                                            )
                                        )
                                        .andThen(
                                            updater.installSingleUpdate(
                                                fwUpdate.path,
                                                emitter,
                                                connectedModel,
                                                installUpdateStep2(confirmationNeeded1, emitter),
                                                installUpdateStep3(emitter)
                                            )
                                        )
                                    // Adding the subscription to updater.disposables lets
                                    // SingapurFirmwareCleanupAction mode 0 dispose it together
                                    // with the updater's other work.
                                    subscribeCompletable(installObservable).addToDisposeBag(
                                        updater.disposables
                                    )
                                }
                                // Mirrors the FW-only branch with steps 4 to 6 and the GUI file
                                // path.
                                fwUpdate == null && guiUpdate != null -> {
                                    // Only GUI update
                                    val installObservable = updater.isConfirmationNeeded()
                                        .flatMapCompletable(
                                            installUpdateStep4(
                                                confirmationNeeded1,
                                                updater,
                                                emitter
                                            )
                                        )
                                        .andThen(
                                            updater.installSingleUpdate(
                                                guiUpdate.path,
                                                emitter,
                                                connectedModel,
                                                installUpdateStep5(confirmationNeeded1, emitter),
                                                installUpdateStep6(emitter)
                                            )
                                        )
                                    subscribeCompletable(installObservable).addToDisposeBag(
                                        updater.disposables
                                    )
                                }
                                // In the combined case, FW is installed first through
                                // runWithTimeout after the confirmation step, and GUI only
                                // afterwards.
                                fwUpdate != null && guiUpdate != null -> {
                                    // Fw & Gui Update
                                    val confirmationNeeded = updater.isConfirmationNeeded()
                                        .flatMapCompletable(
                                            installUpdateStep7(
                                                confirmationNeeded1,
                                                updater,
                                                emitter
                                            )
                                        )
                                        .andThen(
                                            updater.runWithTimeout(
                                                fwUpdate.path,
                                                installUpdateStep8(confirmationNeeded1, emitter)
                                            )
                                        )

                                    // Once the FW chain ends, the chain waits for the device to
                                    // reconnect with the model's ssid and password and asks
                                    // isConfirmationNeeded again. It then hands the answer to
                                    // installUpdateStep11 together with the GUI file, so the GUI
                                    // install depends on reconnecting after the FW update.
                                    val guiInstall = confirmationNeeded
                                        .k(
                                            FirmwareUpdateEmitterCallback(
                                                1,
                                                updater,
                                                emitter
                                            )
                                        )
                                        .l(installUpdateStep10(updater, emitter))
                                        .j(TimeUnit.SECONDS)
                                        .andThen(
                                            updater.waitForConnection(
                                                updater.reconnect3(connectedModel.ssid, connectedModel.password),
                                                emitter,
                                                connectedModel
                                            )
                                        )
                                        .g(updater.isConfirmationNeeded())
                                        .flatMapCompletable(
                                            installUpdateStep11(
                                                updater,
                                                emitter,
                                                guiUpdate,
                                                connectedModel
                                            )
                                        )

                                    subscribeCompletable(guiInstall).addToDisposeBag(
                                        updater.disposables
                                    )
                                }
                                else -> {
                                    // These failure branches emit the state from
                                    // FirmwareUpdateStates, not from FirmwareUpdateStatesNewFlow,
                                    // matching the flow selected by the mode.
                                    emitter.onNext(CPSingapurFirmwareUpdater.FirmwareUpdateStates.MidError)
                                    emitter.onComplete()
                                }
                            }
                        } else {
                            emitter.onNext(CPSingapurFirmwareUpdater.FirmwareUpdateStates.MidError)
                            emitter.onComplete()
                        }
                    } ?: run {
                        emitter.onNext(CPSingapurFirmwareUpdater.FirmwareUpdateStates.MidError)
                        emitter.onComplete()
                    }
                } ?: run {
                    emitter.onNext(CPSingapurFirmwareUpdater.FirmwareUpdateStates.MidError)
                    emitter.onComplete()
                }
            }
        }
    }
}
