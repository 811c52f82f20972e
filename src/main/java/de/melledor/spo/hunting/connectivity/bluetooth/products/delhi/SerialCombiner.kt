package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

/**
 * This object is used to combine a previously retrieved [DelhiBluetoothModel] with raw data the serial is encoded in.
 */
internal data object SerialCombiner : (DelhiBluetoothModel, ByteArray) -> Any {
    /**
     * Combines the [model] with the serial it is contained in the [serialByteArray].
     */
    override fun invoke(model: DelhiBluetoothModel, serialByteArray: ByteArray): DelhiBluetoothModel = model.copy(
        serial = serialByteArray.decodeToString(),
    )
}
