/*
 * Returns the pixel-repair reply's status as a signed Int taken from byte index 4.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

object AddPixelRepairPointReader : (ByteArray) -> Int {
    override fun invoke(repairPixelPointResult: ByteArray): Int {
        return repairPixelPointResult[4].toInt()
    }
}
