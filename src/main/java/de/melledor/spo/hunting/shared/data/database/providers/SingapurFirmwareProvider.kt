/*
 * Stores firmware packages under cacheDir/<productNumber>/ and reads back whichever stored package
 * is newest. installFirmware writes the zip and records its metadata in SingapurPreferences.
 * getFirmwareUpdate and getGuiFile pick the newest package across all product folders by
 * modification time, extract it into a fixed cache folder and return one file from it.
 * IOExceptions are logged and become null or no action.
 */
package de.melledor.spo.hunting.shared.data.database.providers

import android.content.Context
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import de.melledor.spo.hunting.shared.helpers.ZipUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

class SingapurFirmwareProvider (
    private val context: Context,
    private val singapurPreferences: SingapurPreferences
) {

    companion object

    /**
     * file is the chosen extracted file; dir is its folder name, or the file's own name for a
     * new-flow package.
     */
    data class FileUpdate(val file: File, val dir: String)

    fun getCacheDirectory(): File {
        return this.context.cacheDir
    }

    /**
     * The package that installFirmware stored last (either flow), extracted beside it: a new-flow
     * package gives its single file, the older one the file in its "fw" folder.
     */
    fun getFirmwareUpdate(): FileUpdate? {
        val zip = latestPackage() ?: return null
        return if (zip.name == "singapur_firmware_new_flow.zip") {
            // The platform does not define listFiles order, so a package that extracts to several
            // entries may yield any of them.
            extract(zip, "singapur_firmware_new_flow")?.listFiles()?.firstOrNull()?.let { FileUpdate(it, it.name) }
        } else {
            folderFile(zip, "fw")
        }
    }

    /** The file in the "gui" folder of the older package, if it has one. */
    fun getGuiFile(): File? {
        // Only the newest package is consulted: if a new-flow zip is newer than an older-format
        // one, this returns null.
        val zip = latestPackage()?.takeIf { it.name == "singapur_firmware.zip" } ?: return null
        return folderFile(zip, "gui")?.file
    }

    /**
     * Example: folders A and B each hold a zip, and B's was modified later, so B's wins; entries
     * that are not folders yield no files and drop out.
     */
    private fun latestPackage(): File? =
        getCacheDirectory().listFiles()
            ?.flatMap { listOf(File(it, "singapur_firmware.zip"), File(it, "singapur_firmware_new_flow.zip")) }
            ?.filter { it.isFile }
            ?.maxByOrNull { it.lastModified() }

    private fun folderFile(zip: File, folder: String): FileUpdate? =
        extract(zip, "singapur_firmware")?.listFiles()
            ?.firstOrNull { it.isDirectory && it.name.lowercase() == folder }
            ?.let { dir -> dir.listFiles()?.firstOrNull()?.let { FileUpdate(it, dir.name) } }

    private fun extract(zip: File, into: String): File? =
        try {
            File(getCacheDirectory(), into).also { dir -> FileInputStream(zip).use { ZipUtils.extractZip(dir, it) } }
        } catch (e: IOException) {
            Timber.e(e)
            null
        }

    fun installFirmware(srcPath: String?, syncModel: SyncCPFirmwareApiModel) {
        try {
            val src = File(srcPath)
            val srcSize = src.length()

            val freeMem = File(this.context.filesDir.absoluteFile.toString()).freeSpace

            // The files directory needs more free bytes than the source size; otherwise the call
            // does nothing.
            if (freeMem > srcSize) {
                val dir = File(this.getCacheDirectory(), syncModel.productNumber + "/")
                val updatePath =  if(syncModel.isNewUpdateFlow == true) {
                    File(this.getCacheDirectory(), syncModel.productNumber + "/singapur_firmware_new_flow.zip")
                } else {
                    File(this.getCacheDirectory(), syncModel.productNumber + "/singapur_firmware.zip")
                }
                if (!dir.exists()) {
                    dir.mkdirs()
                }

                // Seed the bundled firmware when no package exists yet
                if (!updatePath.exists()) {
                    // Seeds the path from the bundled asset and stores a fixed long for the
                    // product; the copy below then writes the source into the same path.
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

                // A null product number is stored under an empty key here, while the folder above
                // is named null.
                singapurPreferences.putLong(syncModel.timestamp, syncModel.productNumber ?: "")
                singapurPreferences.putStringWithFlag(syncModel.firmware ?: "", syncModel.productNumber ?: "" , syncModel.isNewUpdateFlow == true)

            }
        } catch (e: IOException) {
            Timber.e(e)
        }
    }

}
