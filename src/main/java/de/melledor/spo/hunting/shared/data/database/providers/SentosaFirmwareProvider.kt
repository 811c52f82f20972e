package de.melledor.spo.hunting.shared.data.database.providers

import android.content.Context
import de.melledor.spo.hunting.connectivity.exceptions.SentosaFirmwareUpdateImageFileException
import de.melledor.spo.hunting.shared.helpers.ZipUtils
import io.reactivex.Observable
import java.io.File
import java.io.FileInputStream

/**
 * Reads the firmware package that the assets update downloaded to cacheDir/sentosa_firmware.zip.
 */
class SentosaFirmwareProvider(private val context: Context) {

    companion object

    class FirmwarePack(val rawData: ByteArray, val fromProgress: Int)

    class SentosaFirmware(val firmwarePack: FirmwarePack)

    /**
     * Emits the package's ".dav" image once, counted from progress 0; fails with
     * SentosaFirmwareUpdateImageFileException when the package holds none.
     */
    fun observeOneSentosaFirmware(): Observable<SentosaFirmware> = Observable.fromCallable {
        val imagePath = File(context.cacheDir, "sentosa_firmware")
        FileInputStream(File(context.cacheDir, "sentosa_firmware.zip")).use { ZipUtils.extractZip(imagePath, it) }
        val image = imagePath.listFiles()?.firstOrNull { it.extension == "dav" }
            ?: throw SentosaFirmwareUpdateImageFileException()
        SentosaFirmware(FirmwarePack(image.readBytes(), 0))
    }
}
