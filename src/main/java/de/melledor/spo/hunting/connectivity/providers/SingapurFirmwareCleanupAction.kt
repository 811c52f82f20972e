/*
 * Rx Action run after an install: modes 0 and unknown modes clear the updater's disposables, while
 * mode 1 deletes the extracted "singapur_firmware" folder.
 */
package de.melledor.spo.hunting.connectivity.providers

import io.reactivex.functions.Action
import java.io.File
import timber.log.Timber

class SingapurFirmwareCleanupAction(
    val updater: CPSingapurFirmwareUpdater,
    val mode: Int
) : Action {

    override fun run() {
        when (mode) {
            0 -> updater.disposables.clear()
            1 -> {
                // Remove the unzipped firmware files from the cache
                try {
                    // Only the folder-based flow's extraction directory is removed here; the
                    // new-flow directory is left in place.
                    val unzipDirectory =
                        File(
                            updater.firmwareProvider.getCacheDirectory(),
                            "singapur_firmware"
                        )
                    if (unzipDirectory.exists())
                        unzipDirectory.deleteRecursively()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            else -> updater.disposables.clear()
        }
    }
}
