/*
 * Installs a downloaded firmware package for one product into the app cache. installFirmware
 * checks free space, creates cacheDir/<productNumber>/ and picks the zip name from the update-flow
 * flag. When that path is missing, it seeds the path from a bundled asset. It then copies the
 * source file over that path and records the sync model's timestamp, firmware string and flow flag
 * in SingapurPreferences under the product number. IOExceptions are only logged, so callers get no
 * failure signal.
 */
package de.melledor.spo.hunting.shared.data.database.providers

import android.content.Context
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

class Dti4FirmwareProvider (
    private val context: Context,
    private val singapurPreferences: SingapurPreferences
) {

    companion object

    data class FileUpdate(val file: File, val dir: String)

    fun getCacheDirectory(): File {
        return this.context.cacheDir
    }

    fun installFirmware(srcPath: String?, syncModel: SyncCPFirmwareApiModel) {
        try {
            // A null srcPath makes File throw NullPointerException, which the IOException catch
            // below does not handle.
            val src = File(srcPath)
            val srcSize = src.length()

            val freeMem = File(this.context.filesDir.absoluteFile.toString()).freeSpace

            // The comparison is strict and uses the files directory's free bytes: a 10 MB source
            // with exactly 10 MB free is skipped without logging.
            if (freeMem > srcSize) {
                val dir = File(this.getCacheDirectory(), syncModel.productNumber + "/")
                // A null isNewUpdateFlow counts as false and selects the older package name.
                val updatePath =  if(syncModel.isNewUpdateFlow == true) {
                    File(this.getCacheDirectory(), syncModel.productNumber + "/dti4_firmware_new_flow.zip")
                } else {
                    File(this.getCacheDirectory(), syncModel.productNumber + "/dti4_firmware.zip")
                }
                if (!dir.exists()) {
                    dir.mkdirs()
                }

                // Seed the bundled firmware when no package exists yet
                if (!updatePath.exists()) {
                    context.assets.open("singapur_firmware.zip").use { inputStream ->
                        FileOutputStream(updatePath).use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    }

                    singapurPreferences.putLong(1603793507L, syncModel.productNumber ?: "")

                }

                FileInputStream(src).use { inputStream ->
                    FileOutputStream(updatePath).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }

                singapurPreferences.putLong(syncModel.timestamp, syncModel.productNumber ?: "")
                singapurPreferences.putStringWithFlag(syncModel.firmware ?: "", syncModel.productNumber ?: "" , syncModel.isNewUpdateFlow == true)

            }
        } catch (e: IOException) {
            Timber.e(e)
        }
    }

}
