/*
 * Prepares and uploads Sentosa firmware from a cached zip, and turns upload progress values into
 * Singles. Mode 0 unpacks cacheDir/sentosa_firmware.zip into a cache folder and uploads its first
 * .dav file.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import com.google.android.material.sidesheet.b
import de.melledor.spo.hunting.connectivity.exceptions.SentosaFirmwareUpdateImageFileException
import de.melledor.spo.hunting.shared.helpers.ZipUtils
import io.reactivex.Single
import io.reactivex.functions.Function
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import timber.log.Timber

// mode 0 extracts and uploads the firmware image, any other mode handles an upload progress value
class SentosaFirmwareFunction(
    val viewModel: CPSentosaFirmwareProgressViewModel,
    val mode: Int
) : Function<Any, Single<*>> {
    override fun apply(param: Any): Single<*> {
        return when (mode) {
            0 -> {
                val destination = viewModel.firmwareProvider.context.cacheDir.let {
                    File(it,"sentosa_firmware.zip")
                }
                val image = try {
                    val imagePath = viewModel.firmwareProvider.context.cacheDir.let {
                        // Despite the .zip name, this path is created as a directory and is the
                        // extraction target.
                        File(it,"sentosa_firmware/sentosa_firmware.zip")
                    }
                    if(!imagePath.exists()) {
                        imagePath.mkdirs()
                    }
                    ZipUtils.extractZip(imagePath, FileInputStream(destination))
                    // listFiles gives null if the path is not a directory, and with no .dav file
                    // image is null too; both cases end in
                    // SentosaFirmwareUpdateImageFileException.
                    imagePath.listFiles()?.firstOrNull { it.extension == "dav" }
                } catch (e: IOException) {
                    Timber.e(e)
                    null
                }
                image?.absolutePath?.let {
                    viewModel.connectionManager.uploadFirmware(it)
                } ?: Single.error<Any>(SentosaFirmwareUpdateImageFileException())
            }

            else -> {
                // The cast throws ClassCastException for any param that is not an Int.
                val progress = param as Int
                Single.create(b(progress, 2, viewModel))
            }
        }
    }
}
