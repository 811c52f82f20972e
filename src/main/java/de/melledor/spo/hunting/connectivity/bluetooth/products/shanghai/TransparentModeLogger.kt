/*
 * Logs the bytes, decoded as UTF-8 text, at info level under the tag "BLE".
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import android.util.Log

object TransparentModeLogger : (List<Byte>) -> Unit {
    override fun invoke(byteList: List<Byte>) {
        Log.i("BLE", "Transparent mode: ${byteList.toByteArray().decodeToString()}")
    }
}
