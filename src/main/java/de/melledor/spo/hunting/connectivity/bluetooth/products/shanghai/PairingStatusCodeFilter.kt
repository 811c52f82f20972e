/*
 * Tests whether a byte, after toUInt conversion, is in ShanghaiBleController.advertisedNameCodes.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

object PairingStatusCodeFilter : (Byte) -> Boolean {
    override fun invoke(byte: Byte): Boolean =
        ShanghaiBleController.advertisedNameCodes.contains(byte.toUInt())
}
