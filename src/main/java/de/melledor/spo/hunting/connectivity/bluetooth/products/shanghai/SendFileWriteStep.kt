/*
 * Prepares the write characteristic and hands the prepared packets to the controller for sending.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import android.bluetooth.BluetoothGattCharacteristic

import io.reactivex.Single

internal class SendFileWriteStep(
    private val controller: ShanghaiBleController,
    private val packets: List<List<Byte>>,
    private val offset: Int
) : (BluetoothGattCharacteristic) -> Single<ByteArray> {
    override fun invoke(characteristic: BluetoothGattCharacteristic): Single<ByteArray> {
        // This setting is applied to the characteristic before sendPackages, so the packet writes
        // go out as write-without-response.
        characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        // The offset is passed reduced by 4, along with the full packet count and the fixed
        // arguments 0 and 5; for example, an offset of 20 is passed as 16.
        return controller.sendPackages(packets, offset - 4, characteristic, packets.size, 0, 5)
    }
}
