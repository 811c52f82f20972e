/*
 * Returns a copy of the model whose password is the byte array decoded as UTF-8, leaving all other
 * fields as they were.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

object ReadDelhiDetails : (
    DelhiBluetoothModel,
    ByteArray
) -> DelhiBluetoothModel by { bluetoothModel, passByteArray ->
    bluetoothModel.copy(
        password = passByteArray.decodeToString()
    )
}
