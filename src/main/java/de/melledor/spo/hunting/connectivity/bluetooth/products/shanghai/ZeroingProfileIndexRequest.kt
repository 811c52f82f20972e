/*
 * Asks the device for the selected zeroing profile index and expects a 9-byte reply. It then moves
 * to the Android main thread and maps the reply through ZeroingProfileIndexReader.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.ble.utils.bleExceptions.BleDisconnectedException

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class ZeroingProfileIndexRequest(private val controller: ShanghaiBleController) : (Boolean) -> Single<Int> {

    override fun invoke(isShanghaiConnected: Boolean): Single<Int> {
        // Throws at invocation when not connected, before any frame is built.
        if (!isShanghaiConnected)
            throw BleDisconnectedException()

        val responseLength = 9

        // observeOn comes before map, so byte parsing, and any index error from a short reply,
        // happens on the main thread.
        return controller.getCommandResult(controller.commandBuilder.buildFrame(CPShanghaiCommand.ZeroingProfilesInfo.GetIndexOfSelectedZeroingProfile(), null), 5L, responseLength).observeOn(AndroidSchedulers.mainThread()).map(ZeroingProfileIndexReader)
    }
}
