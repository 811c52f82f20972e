/*
 * Runs one cleanup step chosen by mode: clearing a DTI4 updater's disposables, deleting its
 * extracted dti4_firmware cache folder, or enabling Wi-Fi through a Tokio updater.
 */
package de.melledor.spo.hunting.connectivity.providers

import io.reactivex.functions.Action
import timber.log.Timber
import java.io.File

class FirmwareCleanupAction(private val mode: Int, private val target: Any) :  Action {

    override fun run()  {
        // target must be of the type the mode casts to, otherwise run throws ClassCastException.
        when(mode) {
            0 -> (target as CPDti4FirmwareUpdater).disposables.clear()
            1 -> (target as CPDti4FirmwareUpdater).let {
                try {
                    // The folder the installer's non-zero mode extracts into; any failure while
                    // deleting is logged instead of thrown.
                    val file = File(it.firmwareProvider.getCacheDirectory(), "dti4_firmware")
                    if (file.exists()) {
                        file.deleteRecursively()
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            2 -> (target as CPDti4FirmwareUpdater).disposables.clear()
            else -> (target as CPTokioFirmwareUpdater).wifiManager.enableWifi()
        }
    }
}
