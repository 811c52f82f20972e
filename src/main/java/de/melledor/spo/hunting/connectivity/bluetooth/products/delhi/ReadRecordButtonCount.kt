package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

/**
 * Reads the record button press counter as an unsigned integer.
 */
internal class ReadRecordButtonCount(private val controller: DelhiBleController) {

    operator fun invoke(bytes: ByteArray): UInt {
        // The controller is the receiver for bytesToUInt inside run.
        return controller.run { bytes.bytesToUInt() }
    }
}
