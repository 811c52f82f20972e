/*
 * Removes one product's cached firmware: the cacheDir/shanghai_firmware/<productNumber> folder and
 * the shared cacheDir/shanghai_firmware.zip.
 */
package de.melledor.spo.hunting.shared.data.database.providers

import android.content.Context
import java.io.File
import timber.log.Timber

class ShanghaiFirmwareProvider(private val context: Context) {

    companion object {
        /**
         * Uses the same start and end as Byte's defaults.
         */
        val DEFAULT_RANGE: Byte = Byte(0, 4)
    }

    fun getCacheDirectory(): File {
        return this.context.cacheDir
    }


    fun  deleteFirmware(productNumber: String) {
        try {
            val pathExt = "shanghai_firmware/" + productNumber

            // Each deletion has its own catch, so a failure on the folder still lets the zip
            // deletion run; errors are logged and never thrown.
            try {
                val dirToLoad = File(this.getCacheDirectory(), pathExt)

                if (dirToLoad.exists()) {
                    dirToLoad.deleteRecursively()
                }
            } catch (e: Exception) {
                Timber.e(e)
            }

            try {
                val extractedFile = File(this.getCacheDirectory(), "shanghai_firmware.zip")

                // deleteRecursively also removes a plain file.
                if (extractedFile.exists()) {
                    extractedFile.deleteRecursively()
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
