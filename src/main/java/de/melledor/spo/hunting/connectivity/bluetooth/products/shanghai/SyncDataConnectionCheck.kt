/*
 * Fails when the device is not connected; otherwise sends a language setting command through the
 * controller and maps the response into a settings model.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.ble.utils.bleExceptions.BleDisconnectedException
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import io.reactivex.Single

class SyncDataConnectionCheck(private val controller: ShanghaiBleController) :
    Function1<Boolean, Single<ShanghaiSettingsDataModel>> {

    override fun invoke(isShanghaiConnected: Boolean): Single<ShanghaiSettingsDataModel> {

        // Throws directly instead of returning Single.error, so the exception reaches whoever
        // calls invoke before any Single exists.
        if (!isShanghaiConnected) throw BleDisconnectedException()

        val command = CPShanghaiCommand.Setting.Language()
        return controller
            .setSettingCommand(command, null)
            .map(SyncSettingsModelMapper)
    }
}
