/*
 * Decodes a characteristic's bytes with the controller's bytesToUInt and returns the value
 * converted to UInt, typed as Any.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal class OperatingHoursReader(private val controller: DelhiBleController) :
    (ByteArray) -> Any {
    override fun invoke(bytes: ByteArray): Any = controller.bytesToUInt(bytes).toUInt()
}
