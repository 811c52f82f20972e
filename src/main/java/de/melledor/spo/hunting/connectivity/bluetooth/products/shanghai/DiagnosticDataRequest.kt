package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.ble.utils.bleExceptions.BleDisconnectedException

class DiagnosticDataRequest(private val controller: ShanghaiBleController,
                            private val payload: ByteArray) : (Boolean) -> Any? {

    override fun invoke(isShanghaiConnected: Boolean): Any? {
        if (!isShanghaiConnected)
            throw BleDisconnectedException()

        // With 19 bytes, the header parser finds three full 4-byte fields between its 4-byte
        // prefix and 3-byte tail.
        val responseLength = 19
        return controller.sendCommand(request = payload, priority = 15, minimumResponseLength = responseLength)
    }
}
