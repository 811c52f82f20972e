/*
 * Extracts a software version string from a device response as the bytes after the last separator
 * byte, and logs it.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import android.util.Log

object SoftwareNumberDecoder : Function1<ByteArray, String> {

    override fun invoke(instructionData: ByteArray): String {
        // The version follows the last separator byte
        val temp = instructionData
            .lastIndexOf(ShanghaiBleController.separatorByte)
            .inc()
        // At most 8 bytes are taken and decoded as UTF-8; fewer remaining bytes give a shorter
        // string.
        val versionNumber = instructionData
            .drop(temp)
            .take(8)
            .toByteArray()
            .decodeToString()

        Log.i("BLE", "Software: $versionNumber")
        return versionNumber
    }
}
