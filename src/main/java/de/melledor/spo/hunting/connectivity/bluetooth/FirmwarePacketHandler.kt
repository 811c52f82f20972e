package de.melledor.spo.hunting.connectivity.bluetooth

import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothErrorType
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothMessageStructure
import de.melledor.spo.hunting.shared.exceptions.BluetoothException

/**
 * Answer handler of one firmware packet: each acknowledged packet moves the upload progress (in
 * percent) on by [step] of [total] packets; an error rejects the pending upload.
 */
class FirmwarePacketHandler(
    private val total: Int,
    private val step: Int,
    private val deferred: Deferred<*>,
    private val controller: LegacyBluetoothController
) : BluetoothMessageStructure.Callback {

    override fun onResponse(response: ByteArray?, errorType: BluetoothErrorType?) {
        if (errorType == null) {
            val progress = controller.getSignalStrength()
            progress.set((progress.get() ?: 0.0) + 100.0 * step / total)
        } else if (deferred.isPending) {
            deferred.reject(BluetoothException(errorType.name))
        }
    }
}
