package de.melledor.spo.hunting.connectivity.bluetooth

import de.melledor.spo.hunting.connectivity.models.shared.enums.CPConnectionState
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothStatus
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Byte helpers of the legacy (Victory RF) Bluetooth protocol: the device sends and takes its numbers
 * low byte first; every message ends with a two-byte checksum.
 */
object CPLegacyBluetoothHelpers {

    private val SEVEN_DIGITS = Regex("\\d{7}")

    /** The seven-digit serial code in a device name ("VICTORY RF 1234567"). */
    fun extractSevenDigitCode(name: String?): String? =
        name?.let { SEVEN_DIGITS.find(it)?.value }

    /** CRC-16/CCITT (polynomial 0x1021, start 0xFFFF) of the first [length] bytes, low byte first. */
    fun computeCrc(length: Int, bytes: ByteArray): ByteArray {
        var crc = 0xFFFF
        for (i in 0 until minOf(length, bytes.size)) {
            crc = crc xor ((bytes[i].toInt() and 0xFF) shl 8)
            repeat(8) {
                crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1
            }
            crc = crc and 0xFFFF
        }
        return byteArrayOf((crc and 0xFF).toByte(), (crc shr 8 and 0xFF).toByte())
    }

    fun intToBytes(value: Int): ByteArray =
        ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array()

    fun floatToBytes(value: Float): ByteArray =
        ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array()

    /** Reads four bytes, already put high byte first by the caller. */
    fun bytesToFloat(bytes: ByteArray): Float = ByteBuffer.wrap(bytes).float

    fun concatBytes(first: ByteArray, second: ByteArray): ByteArray = first + second

    fun toConnectionState(status: BluetoothStatus?): CPConnectionState = when (status) {
        BluetoothStatus.Connected, BluetoothStatus.Working -> CPConnectionState.Connected
        else -> CPConnectionState.Disconnected
    }
}
