/*
 * Parses the diagnostic body reply into a ShanghaiDiagnosticDataModel. It first checks for a
 * four-zero-byte prefix. It then keeps only bytes 10..122, decodes them as text and splits the
 * text into non-blank lines. From each line it takes the text after the first colon. The first
 * eight values fill the model in a fixed order; a bad prefix or too few lines throws
 * BleWrongDataFormatException.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.ble.utils.bleExceptions.BleWrongDataFormatException
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel

import timber.log.Timber

class DiagnosticDataParser(private val controller: ShanghaiBleController) : (ByteArray) -> ShanghaiDiagnosticDataModel {
    override fun invoke(body: ByteArray): ShanghaiDiagnosticDataModel {

        // Avoid parsing errors by checking start of packet
        if (!body.take(4).all { it == 0.toByte() })
            // A body shorter than four bytes made only of zeros, including an empty one, passes
            // this check. It then fails the eight-element check below.
            throw BleWrongDataFormatException("Wrong body prefix. Should start with 4 bytes (0x00).")

        // Keep only bytes in the range 10..122
        val filteredPacket = body.filter { it.toUByte().toInt() in 10..122 }.toByteArray()

        val cleanedInputSections = filteredPacket.decodeToString().let {
            it.split('\n').filterNot { str -> str.isBlank() || str.isEmpty() }
        }.map {
            // substringAfter returns the whole line when there is no colon, so "42" stays "42" and
            // "Shutter:1200" becomes "1200".
            it.substringAfter(':')
        }.toMutableList()

        Timber.d("BLE: ${filteredPacket.decodeToString()}")

        // Errors should lead to re-try so exception should be thrown for later handling
        if (cleanedInputSections.size < 8)
            // Lines beyond the eighth are ignored. Values are parsed with toInt, so a value with
            // spaces or a trailing carriage return throws NumberFormatException instead of
            // BleWrongDataFormatException.
            throw BleWrongDataFormatException("Diagnostic data should have 8 elements.")

        return ShanghaiDiagnosticDataModel(
                deadPixelsCorrectedByFactory = cleanedInputSections[0].toInt(),
                deadPixelsCorrectedByUser = cleanedInputSections[1].toInt(),
                chargingFaultsCount = cleanedInputSections[2].toInt(),
                shutterCounter = cleanedInputSections[3].toInt(),
                chargingCyclesCount = cleanedInputSections[4].toInt(),
                operatingMinutes = cleanedInputSections[5].toInt(),
                chargeState = cleanedInputSections[6],  // keep as string
                batteryPercentage = cleanedInputSections[7].toInt()
        )
    }
}
