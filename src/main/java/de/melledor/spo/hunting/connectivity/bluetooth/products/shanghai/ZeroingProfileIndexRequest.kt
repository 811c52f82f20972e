package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.ble.utils.bleExceptions.BleDisconnectedException

import io.reactivex.android.schedulers.AndroidSchedulers

class ZeroingProfileIndexRequest(private val controller: ShanghaiBleController) : (Boolean) -> Any? {

    override fun invoke(isShanghaiConnected: Boolean): Any? {
        if (!isShanghaiConnected)
            throw BleDisconnectedException()

        // Nine bytes are enough for ZeroingProfileIndexReader to read byte 5.
        val responseLength = 9

        // observeOn comes before map, so the index is parsed and delivered on the Android main
        // thread.
        return controller.sendCommand(request = controller.builder.build(CPShanghaiCommand.ZeroingProfilesInfo.GetIndexOfSelectedZeroingProfile(), null), priority = 5, minimumResponseLength = responseLength).observeOn(AndroidSchedulers.mainThread()).map(ZeroingProfileIndexReader)
    }
}
