/*
 * Decodes the shutter count payload into an unsigned value through the controller's bytesToUInt.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal class ReadShutterCount(private val controller: DelhiBleController) {

    operator fun invoke(bytes: ByteArray): UInt {
        return controller.bytesToUInt(bytes)
    }
}
