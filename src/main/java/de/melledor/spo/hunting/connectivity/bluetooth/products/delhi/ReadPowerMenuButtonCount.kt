/*
 * Decodes a raw payload into an unsigned count by handing the bytes to the controller's
 * bytesToUInt conversion.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal class ReadPowerMenuButtonCount(private val controller: DelhiBleController) {

    operator fun invoke(bytes: ByteArray): UInt {
        return controller.bytesToUInt(bytes)
    }
}
