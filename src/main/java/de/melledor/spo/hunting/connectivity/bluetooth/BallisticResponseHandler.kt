package de.melledor.spo.hunting.connectivity.bluetooth

import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.connectivity.models.victory.bt.BallisticUserBluetoothModel
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothErrorType
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothMessageStructure
import de.melledor.spo.hunting.shared.exceptions.BluetoothException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Answer handler of one ballistic profile at [index]: kind 0 reads the profile, kind 1 takes the
 * device's acknowledgement of a written profile. Settles deferreds[index].
 */
class BallisticResponseHandler(
    private val index: Int,
    private val kind: Int,
    private val deferreds: Array<out Deferred<*>>
) : BluetoothMessageStructure.Callback {

    override fun onResponse(bytes: ByteArray?, errorType: BluetoothErrorType?) {
        @Suppress("UNCHECKED_CAST")
        val deferred = deferreds[index] as Deferred<Any?>
        if (errorType != null) {
            if (deferred.isPending) {
                deferred.reject(BluetoothException(errorType.name))
            }
            return
        }
        val response = bytes ?: byteArrayOf()
        when (kind) {
            0 -> {
                // The fields in the order the profile is written: id, bc, v0, gx, sight-in range,
                // scope height and clicks, after the 4 header bytes.
                // little endian, as CPLegacyBluetoothHelpers writes them
                val fields = ByteBuffer.wrap(response, 4, 25).order(ByteOrder.LITTLE_ENDIAN)
                deferred.resolve(
                    BallisticUserBluetoothModel(
                        fields.int.toLong(),
                        fields.float,
                        fields.float,
                        fields.get().toInt(),
                        fields.float,
                        fields.float,
                        fields.float,
                        index
                    )
                )
            }
            else -> deferred.resolve(true)
        }
    }
}
