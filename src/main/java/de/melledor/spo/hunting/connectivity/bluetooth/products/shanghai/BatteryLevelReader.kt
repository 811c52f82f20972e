/*
 * Reads the battery level as text from byte index 4 and logs it under the BLE tag.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import android.util.Log

object BatteryLevelReader : (ByteArray) -> String {
    override fun invoke(result: ByteArray): String {
        // toUByte keeps values above 127 positive, so 0xC8 yields "200".
        return result[4].toUByte().toString().apply { Log.i("BLE", "Battery: $this") }
    }
}
