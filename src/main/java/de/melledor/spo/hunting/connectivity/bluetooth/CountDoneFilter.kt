package de.melledor.spo.hunting.connectivity.bluetooth

import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.connectivity.models.victory.bt.BallisticUserBluetoothModel
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothMessageStructure
import org.jdeferred.DoneFilter
import org.jdeferred.Promise
import org.jdeferred.android.AndroidDeferredManager
import org.jdeferred.multiple.MultipleResults

/**
 * Takes the number of ballistic profiles on the device and asks for each of them; the returned
 * promise resolves with the profiles in device order once every answer has arrived.
 */
class CountDoneFilter(
    private val controller: LegacyBluetoothController,
    private val sender: String
) : DoneFilter<Int, Promise<List<BallisticUserBluetoothModel>, Throwable, Int>> {

    override fun filterDone(count: Int): Promise<List<BallisticUserBluetoothModel>, Throwable, Int> {
        val result = Deferred<List<BallisticUserBluetoothModel>>()
        if (count <= 0) {
            return result.resolve(emptyList())
        }
        val deferreds = Array(count) { Deferred<Any?>() }
        for (index in 0 until count) {
            controller.messageQueue.add(
                BluetoothMessageStructure(
                    sender,
                    byteArrayOf(),
                    // Not in the first commit: answer length chosen for this build (4 header bytes, the
                    // 25 profile bytes, 2 checksum bytes); the device stand-in answers on the same.
                    0x1F,
                    BallisticResponseHandler(index, 0, deferreds)
                )
            )
        }
        AndroidDeferredManager()
            .`when`(*deferreds)
            .done { results: MultipleResults ->
                result.resolve(results.map { it.result as BallisticUserBluetoothModel })
            }
            .fail { result.reject(it.reject as? Throwable) }
        return result
    }
}
