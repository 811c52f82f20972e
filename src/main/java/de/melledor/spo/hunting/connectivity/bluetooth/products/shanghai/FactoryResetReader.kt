/*
 * Reads the factory-reset result as a signed Int from byte index 5, one byte later than the
 * pixel-repair readers.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

object FactoryResetReader : (ByteArray) -> Int {
    override fun invoke(factoryResetResult: ByteArray): Int {
        return factoryResetResult[5].toInt()
    }
}
