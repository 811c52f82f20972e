/*
 * Returns the cancel-pixel-repair reply's status as a signed Int taken from byte index 4.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

object CancelRepairPixelPointReader : (ByteArray) -> Int {
    override fun invoke(cancelRepairPixelPointResult: ByteArray): Int {
        return cancelRepairPixelPointResult[4].toInt()
    }
}
