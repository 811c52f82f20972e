/*
 * Reads the selected zeroing profile index as a signed Int from byte index 5.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

object ZeroingProfileIndexReader : (ByteArray) -> Int {
    override fun invoke(response: ByteArray): Int {
        return response[5].toInt()
    }
}
