/*
 * Writes the language from the sync data's settings to the device, but only when the incoming flag
 * says the device is connected. When connected, it returns the controller's reply to the one-byte
 * language write as an Observable. Otherwise it throws BleDisconnectedException instead of
 * returning a stream.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.ble.utils.bleExceptions.BleDisconnectedException
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.CPShanghaiCommand.Setting
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.CommandMode.WRITE
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData

import io.reactivex.Observable

class WriteLanguageIfConnected(
    private val controller: ShanghaiBleController,
    private val syncData: ShanghaiSyncData
) : (Boolean) -> Observable<ByteArray> {

    override operator fun invoke(isShanghaiConnected: Boolean) =
        if (isShanghaiConnected) {
            controller.setSettingCommand(Setting.Language(WRITE), syncData.settings.language.toByte()).toObservable()
        } else {
            // When this runs as an Rx mapping function, the thrown exception reaches subscribers
            // as an error signal; when called directly, it propagates to the caller.
            throw BleDisconnectedException()
        }
}
