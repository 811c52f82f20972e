/*
 * Handles the end of an asset download by dispatching on kind to a handler that installs, syncs or
 * records the downloaded file. Database kinds pass a zip in updater.cachePath to a provider's
 * syncFromFile, Singapur and dti4 kinds pass a zip to installFirmware, and the Delhi and Sentosa
 * kinds only store the model's timestamp and version in preferences. The Tokio and Shanghai kinds
 * first unpack their zip into a cache folder for the product. They then check the .fbin file's
 * length against the sizes its own header declares, and either store version data or remove the
 * firmware and clear the update flag. When the result is false, the plain handlers do nothing.
 */
package de.melledor.spo.hunting.shared.data

import android.content.Context

import de.melledor.spo.hunting.dashboard.models.SyncApiModel
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import de.melledor.spo.hunting.dashboard.models.SyncDataBaseApiModel
import de.melledor.spo.hunting.shared.data.database.providers.FirmwareData
import de.melledor.spo.hunting.shared.data.database.providers.ShanghaiFirmwareProvider
import de.melledor.spo.hunting.shared.data.database.providers.TokioFirmwareProvider
import de.melledor.spo.hunting.shared.helpers.TokioFirmwareHelper
import de.melledor.spo.hunting.shared.helpers.ZipUtils
import org.jdeferred.DoneCallback
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * kind selects the handler in onDone. The model must be a SyncCPFirmwareApiModel for kinds 0, 2,
 * 3, 4, 5, 6, 8 and 9, and a SyncDataBaseApiModel for 1, 7 and any other value, or the cast throws
 * ClassCastException. For kinds 0 and 8 the cast happens before the result is checked; for the
 * others it happens only when the result is true.
 */
class FirmwareDoneCallback(
    val updater: AssetsUpdater,
    val model: SyncApiModel,
    val kind: Int
) : DoneCallback<Boolean> {

    /**
     * result must be non-null because each branch casts it to Boolean; any kind outside 0 to 9
     * goes to the ammunition handler.
     */
    override fun onDone(result: Boolean?) {
        when (kind) {
            0 -> done0(result as Boolean, model as SyncCPFirmwareApiModel)
            1 -> done1(result as Boolean, model)
            2 -> done2(result as Boolean, model)
            3 -> done3(result as Boolean, model)
            4 -> done4(result as Boolean, model)
            5 -> done5(result as Boolean, model)
            6 -> done6(result as Boolean, model)
            7 -> done7(result as Boolean, model)
            8 -> done8(result as Boolean, model as SyncCPFirmwareApiModel)
            9 -> done9(result as Boolean, model)
            else -> done10(result as Boolean, model)
        }
    }

    /**
     * If the download or the check fails, deletes this product's extracted folder and disables the
     * global update hint. On success, stores the timestamp and the date parsed from the firmware
     * string under the product number, then enables the hint.
     */
    private fun done0(result: Boolean, model: SyncCPFirmwareApiModel) {
        if (!result || !extractAndVerifyTokioFirmware(model.productNumber)) {
            // A null product number returns here, so neither the folder removal nor the hint
            // change takes place.
            val productNumber = model.productNumber ?: return
            try {
                val file = File(updater.tokioFirmwareProvider.cacheDirectory, "tokio_firmware/$productNumber")
                if (file.exists()) {
                    file.deleteRecursively()
                }
            } catch (e: Exception) {
                // A failed delete is only logged; the hint is still disabled below.
                Timber.e(e)
            }
            updater.tokioPreferences.setGlobalUpdateHintEnabled(false)
        } else {
            with(updater.tokioPreferences) {
                putLong(model.timestamp, model.productNumber ?: "")
                putString(TokioFirmwareHelper.parseFirmwareDate(model.firmware ?: ""), model.productNumber ?: "")
                setGlobalUpdateHintEnabled(true)
            }
        }
    }

    /**
     * Unpacks tokio_firmware.zip into tokio_firmware/<productNumber> and accepts it only if the
     * first .fbin file's length equals the size computed from its header. The header holds a type
     * number at defaultRange, which selects how many subfiles there are, then one little-endian
     * 4-byte size per subfile starting at offset 4.
     */
    private fun extractAndVerifyTokioFirmware(productNumber: String?): Boolean {
        return try {
            val firmwareFile = File(updater.tokioFirmwareProvider.cacheDirectory, "tokio_firmware.zip")
            val cacheFirmwareDirectory = File(updater.tokioFirmwareProvider.cacheDirectory, "tokio_firmware/$productNumber")
            ZipUtils.extractZip(cacheFirmwareDirectory, FileInputStream(firmwareFile))

            // Only the first file with extension fbin is checked, in whatever order listFiles
            // returns; finding none, or being unable to list the folder, fails the check.
            val hunfFile = cacheFirmwareDirectory.listFiles()?.firstOrNull { it.extension == "fbin" } ?: return false

            val bytes = hunfFile.readBytes()

            // Keeps copyOfRange from failing on a file too short to hold the type number.
            if (bytes.size < TokioFirmwareProvider.defaultRange.end) return false

            val firmwareTypeNumberByteArray =
                bytes.copyOfRange(
                    TokioFirmwareProvider.defaultRange.start,
                    TokioFirmwareProvider.defaultRange.end
                )
            val firmwareTypeNumber =
                ByteBuffer.wrap(firmwareTypeNumberByteArray).order(ByteOrder.LITTLE_ENDIAN).int.toLong()
            var expectedFileSize = 0x04L

            // A type number not found in FirmwareData gives 0 subfiles, so the expected size stays
            // at 4 bytes.
            val firmwareDataRange = TokioFirmwareProvider.FirmwareData.values()
                .firstOrNull { it.number == firmwareTypeNumber }?.numberOfSubfiles ?: 0

            // Each subfile contributes its declared size plus a 4-byte header entry
            for (i in 1..firmwareDataRange) {
                val offset = i * 0x04
                // Returns false instead of reading past the end when the file is shorter than the
                // subfile count implies.
                if (offset + 0x04 > bytes.size) return false

                val sizeOfFirmwareTypeByteArray = bytes.copyOfRange(offset, offset + 0x04)
                expectedFileSize += ByteBuffer.wrap(sizeOfFirmwareTypeByteArray).order(ByteOrder.LITTLE_ENDIAN)
                    .int.toLong() + 0x04L
            }

            // For example, two subfiles with sizes 100 and 200 at offsets 4 and 8 give 4 + (100 +
            // 4) + (200 + 4) = 312, so only a 312-byte file passes.
            hunfFile.length() == expectedFileSize
        } catch (e: IOException) {
            Timber.e(e)
            false
        }
    }

    /**
     * Kinds 1, 7 and the fallback each pass a cached zip and the SyncDataBaseApiModel to a
     * database provider's syncFromFile.
     */
    private fun done1(result: Boolean, model: SyncApiModel) {
        if (result)
            updater.database.getRiflescopeDatabase().provider.syncFromFile(updater.cachePath + "riflescopes.zip", model as SyncDataBaseApiModel)
    }

    /**
     * Stores the Delhi timestamp, the version string and an update-available flag in the app's
     * shared preferences, each through its own asynchronous apply.
     */
    private fun done2(result: Boolean, model: SyncApiModel) {
        if (result) {
            val preferences = updater.context.getSharedPreferences("de.melledor.spo.hunting", Context.MODE_PRIVATE)
            val firmwareModel = model as SyncCPFirmwareApiModel
            preferences.edit().putLong("DELHI_FIRMWARE_TIMESTAMP", firmwareModel.timestamp).apply()
            preferences.edit().putString("NEW_FIRMWARE_VERSION_DELHI", firmwareModel.firmware ?: "").apply()
            preferences.edit().putBoolean("IS_UPDATE_AVAILABLE_DELHI", true).apply()
        }
    }

    /**
     * The new-flow and older-flow Singapur handlers differ only in which cached zip they install;
     * kinds 5 and 6 do the same for dti4.
     */
    private fun done3(result: Boolean, model: SyncApiModel) {
        if (result)
            updater.singapurFirmwareProvider.installFirmware(updater.cachePath + "singapur_firmware_new_flow.zip", model as SyncCPFirmwareApiModel)
    }

    private fun done4(result: Boolean, model: SyncApiModel) {
        if (result)
            updater.singapurFirmwareProvider.installFirmware(updater.cachePath + "singapur_firmware.zip", model as SyncCPFirmwareApiModel)
    }

    private fun done5(result: Boolean, model: SyncApiModel) {
        if (result)
            updater.dti4FirmwareProvider.installFirmware(updater.cachePath + "dti4_firmware_new_flow.zip", model as SyncCPFirmwareApiModel)
    }

    private fun done6(result: Boolean, model: SyncApiModel) {
        if (result)
            updater.dti4FirmwareProvider.installFirmware(updater.cachePath + "dti4_firmware.zip", model as SyncCPFirmwareApiModel)
    }

    private fun done7(result: Boolean, model: SyncApiModel) {
        if (result)
            updater.database.products.getProductDbProvider().syncFromFile(updater.cachePath + "products.zip", model as SyncDataBaseApiModel)
    }

    /**
     * If the download or the check fails, deletes the product's Shanghai firmware and sets its
     * flag to false. On success, stores the timestamp and the last eight characters of the
     * firmware string, then sets the flag to true. With a null product number, neither branch
     * writes anything.
     */
    private fun done8(result: Boolean, model: SyncCPFirmwareApiModel) {
        if (!result || !extractAndVerifyShanghaiFirmware(model.productNumber)) {
            val productNumber = model.productNumber
            if (productNumber != null) {
                updater.shanghaiFirmwareProvider.deleteFirmware(productNumber)
                updater.shanghaiPreferences.putBooleanForKey(productNumber, false)
            }
        } else {
            val productNumber = model.productNumber ?: return
            with(updater.shanghaiPreferences) {
                putLong(model.timestamp, productNumber)
                putString((model.firmware?.takeLast(8) ?: ""), productNumber)
                putBooleanForKey(productNumber, true)
            }
        }
    }

    /**
     * Same check as the Tokio one, but on shanghai_firmware.zip, with the type number read from
     * ShanghaiFirmwareProvider.DEFAULT_RANGE and matched against FirmwareData.
     */
    private fun extractAndVerifyShanghaiFirmware(productNumber: String?): Boolean {
        return try {
            val firmwareFile =
                File(updater.shanghaiFirmwareProvider.getCacheDirectory(), "shanghai_firmware.zip")
            val cacheFirmwareDirectory = File(
                updater.shanghaiFirmwareProvider.getCacheDirectory(),
                "shanghai_firmware/$productNumber"
            )
            ZipUtils.extractZip(cacheFirmwareDirectory, FileInputStream(firmwareFile))
            val hunfFile =
                cacheFirmwareDirectory.listFiles()?.firstOrNull { it.extension == "fbin" }
                    ?: return false

            val bytes = hunfFile.readBytes()

            if (bytes.size >= ShanghaiFirmwareProvider.DEFAULT_RANGE.end) {
                val firmwareTypeNumberByteArray =
                    bytes.copyOfRange(
                        ShanghaiFirmwareProvider.DEFAULT_RANGE.start,
                        ShanghaiFirmwareProvider.DEFAULT_RANGE.end
                    )
                val firmwareTypeNumber =
                    ByteBuffer.wrap(firmwareTypeNumberByteArray).order(ByteOrder.LITTLE_ENDIAN).int.toLong()
                var expectedFileSize = 0x04L

                val firmwareDataRange = FirmwareData.values()
                    .firstOrNull { it.number == firmwareTypeNumber }?.numberOfSubfiles ?: 0

                // Each subfile contributes its declared size plus a 4-byte header entry
                for (i in 1..firmwareDataRange) {
                    val offset = i * 0x04
                    if (offset + 4 > bytes.size) return false

                    val sizeOfFirmwareTypeByteArray = bytes.copyOfRange(offset, offset + 4)
                    expectedFileSize += ByteBuffer.wrap(sizeOfFirmwareTypeByteArray)
                        .order(ByteOrder.LITTLE_ENDIAN).int + 0x04L
                }

                hunfFile.length() == expectedFileSize
            } else false

        } catch (e: IOException) {
            Timber.e(e)
            false
        }
    }

    /**
     * Stores the Sentosa timestamp and the full firmware string under the product number, using an
     * empty key when it is null, then calls clearFlag.
     */
    private fun done9(result: Boolean, model: SyncApiModel) {
        if (result) {
            with(updater.sentosaPreferences) {
                val firmwareModel = model as SyncCPFirmwareApiModel
                putLong(firmwareModel.timestamp, firmwareModel.productNumber ?: "")
                putString(firmwareModel.firmware ?: "", firmwareModel.productNumber ?: "")
                clearFlag()
            }
        }
    }

    private fun done10(result: Boolean, model: SyncApiModel) {
        if (result)
            updater.database.getAmmunitionDatabase().provider.syncFromFile(updater.cachePath + "ammunition.zip", model as SyncDataBaseApiModel)
    }
}
