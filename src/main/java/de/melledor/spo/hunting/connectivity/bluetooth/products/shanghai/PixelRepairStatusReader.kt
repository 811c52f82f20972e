/*
 * Reads the fifth byte (index 4) of a response as a signed Int; a shorter array throws.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

internal object PixelRepairStatusReader : (ByteArray) -> Int {

    override fun invoke(data: ByteArray): Int = data[4].toInt()
}
