/*
 * Holds fixed values and helpers: an enum of entries, each with a number and a subfile count, a
 * default byte range of 0 to 4, a buffer size, the app cache directory, and conversion of an Int
 * to its four bytes.
 */
package de.melledor.spo.hunting.shared.data.database.providers

import android.content.Context
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

class TokioFirmwareProvider(val context: Context, private val tokioPreferences: ITokioPreferences) {
    data class TokioByte(val start: Int, val end: Int)

    enum class FirmwareData(val number: Long, val numberOfSubfiles: Int) {
        CONFIG(10, 1),
        CONFIG_CORE(11, 2),
        CONFIG_UI(12, 2),
        CONFIG_CORE_UI(13, 3);

        companion object
    }

    companion object {
        const val bufferSize = 8192

        val defaultRange = TokioByte(0, 4)

        private fun Int.toBytes(): List<kotlin.Byte> {
            // Little-endian order puts the lowest byte first, so 258 (0x00000102) becomes [2, 1,
            // 0, 0].
            val int32Value = ByteBuffer.allocate(Int.SIZE_BYTES).order(ByteOrder.LITTLE_ENDIAN).putInt(this).array()
            return int32Value.asList()
        }
    }

    val cacheDirectory: File get() = context.cacheDir

    fun intToBytes(value: Int): List<kotlin.Byte> = value.toBytes()

}
