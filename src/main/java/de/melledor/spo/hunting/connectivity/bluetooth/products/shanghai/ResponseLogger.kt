/*
 * Converts a list of received bytes into a ByteArray, logs it at info level under the "BLE" tag,
 * and returns that same array so it can sit inside a mapping chain.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import android.util.Log

import de.melledor.spo.hunting.shared.extensions.formatBytes

internal object ResponseLogger : (List<Byte>) -> ByteArray {
    override fun invoke(bytes: List<Byte>): ByteArray =
        bytes.toByteArray().also { byteArray ->
            Log.i("BLE", "Response: ${" ".formatBytes(byteArray)}")
        }
}
