package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

/**
 * This object is used to combine a previously retrieved [DelhiBluetoothModel] with raw data the name is encoded in.
 */
internal data object NameCombiner : (DelhiBluetoothModel, ByteArray) -> Any {
    /**
     * Combines the [model] with the name it is contained in the [nameByteArray].
     */
    override fun invoke(model: DelhiBluetoothModel, nameByteArray: ByteArray): DelhiBluetoothModel = model.copy(
        deviceName = nameByteArray.decodeToString(),
    )
}
