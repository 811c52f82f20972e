/*
 * Returns the byte at index 4 as a signed Int (0xFF gives -1); arrays shorter than five bytes
 * throw.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

object PixelRepairPointReader : (ByteArray) -> Int {
    override fun invoke(value: ByteArray): Int =
        value[4]
            .toInt()
}
