package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

/**
 * This object is used to combine a previously retrieved [DelhiBluetoothModel] with raw data the firmware is encoded in.
 */
internal data object FirmwareCombiner : (DelhiBluetoothModel, ByteArray) -> Any {
    /**
     * Combines the [model] with the firmware it is contained in the [firmwareByteArray].
     */
    override fun invoke(model: DelhiBluetoothModel, firmwareByteArray: ByteArray): DelhiBluetoothModel = model.copy(
        firmwareVersion = firmwareByteArray.decodeToString(),
    )
}
