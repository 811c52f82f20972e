/*
 * Ignores the previous response and sends the stored icon mode as a one-byte write setting. The
 * controller's reply is returned as an Observable, so the write chains with the other setting
 * steps.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.CPShanghaiCommand.Setting
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.CommandMode.WRITE
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel

import io.reactivex.Observable

class WriteIconMode(
    private val controller: ShanghaiBleController,
    private val settingsModel: ShanghaiSettingsDataModel
) : (ByteArray) -> Observable<ByteArray> {

    override fun invoke(response: ByteArray) =
        controller.setSettingCommand(Setting.IconMode(WRITE), settingsModel.iconMode.toByte()).toObservable()
}
