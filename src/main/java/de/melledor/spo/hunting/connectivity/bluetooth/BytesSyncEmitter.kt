package de.melledor.spo.hunting.connectivity.bluetooth

import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothErrorType
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothMessageStructure
import de.melledor.spo.hunting.shared.exceptions.BluetoothException
import java.nio.ByteBuffer
import org.joda.time.DateTime

/**
 * Answer handler of the requests whose result is built from more than the answer bytes: kind 5
 * sets the connection id and completes the pending connect of [target] (the controller), kind 6
 * reads the oldest usage entry of the device whose serial number is [target].
 */
class BytesSyncEmitter(
    private val kind: Int,
    private val target: Any,
    deferred: Deferred<*>
) : BluetoothMessageStructure.Callback {

    @Suppress("UNCHECKED_CAST")
    private val deferred = deferred as Deferred<Any?>

    override fun onResponse(bytes: ByteArray?, errorType: BluetoothErrorType?) {
        if (errorType != null) {
            if (deferred.isPending) {
                deferred.reject(BluetoothException(errorType.name))
            }
            if (kind == 5) {
                (target as LegacyBluetoothController).connectDeferred?.let {
                    if (it.isPending) it.reject(BluetoothException(errorType.name))
                }
            }
            return
        }
        val response = bytes ?: byteArrayOf()
        when (kind) {
            5 -> {
                deferred.resolve(true)
                val controller = target as LegacyBluetoothController
                controller.connectDeferred?.let { connect ->
                    if (connect.isPending) connect.resolve(controller.scanInfo)
                }
            }
            else -> {
                // Not in the first commit: layout chosen for this build; the device stand-in answers on the same.
                // Little endian after the 4 header bytes: date (unix seconds, 4 bytes), range (2),
                // angle (1, signed), pressure (2) and temperature (1, signed).
                val entry = VictoryUsageDataTableModel()
                entry.created = DateTime(
                    ByteBuffer.wrap(byteArrayOf(response[7], response[6], response[5], response[4])).int * 1000L
                )
                entry.range = ByteBuffer.wrap(byteArrayOf(response[9], response[8])).short.toInt()
                entry.angle = response[10].toInt()
                entry.presure = ByteBuffer.wrap(byteArrayOf(response[12], response[11])).short.toInt()
                entry.temperature = response[13].toInt()
                entry.deviceSerialNumber = target as String
                deferred.resolve(entry)
            }
        }
    }
}
