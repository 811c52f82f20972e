/*
 * Extracts the hardware number as text from the bytes after a four-byte prefix and logs it.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import android.util.Log

object HardwareNumberReader : (ByteArray) -> String {
    override fun invoke(result: ByteArray): String {
        return result.drop(4)
                .filterNot { it.toUByte().toInt() !in 10..122 } // Filter ASCII 10 - 122 only.
                .toByteArray()
                .decodeToString()
                .apply { Log.i("BLE", "Hardware: $this") }
    }
}
