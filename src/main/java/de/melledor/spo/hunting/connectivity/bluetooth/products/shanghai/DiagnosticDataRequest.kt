/*
 * Sends a caller-supplied diagnostic payload through the controller and returns the reply as a
 * Single. It throws BleDisconnectedException when not connected.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.ble.utils.bleExceptions.BleDisconnectedException
import io.reactivex.Single

class DiagnosticDataRequest(private val controller: ShanghaiBleController,
                            private val payload: ByteArray) : (Boolean) -> Single<ByteArray> {

    override fun invoke(isShanghaiConnected: Boolean): Single<ByteArray> {
        if (!isShanghaiConnected)
            throw BleDisconnectedException()

        // The payload is sent exactly as given and does not go through the command builder.
        val responseLength = 19
        return controller.getCommandResult(payload, 15L, responseLength)
    }
}
