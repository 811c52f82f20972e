/*
 * Ignores the previous response and writes the stored contrast value to the device as a one-byte
 * setting. It returns the controller's reply as an Observable, so the write can be chained with
 * the other settings.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.CPShanghaiCommand.Setting
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.CommandMode.WRITE
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel

import io.reactivex.Observable

class WriteContrast(
    private val controller: ShanghaiBleController,
    private val settingsModel: ShanghaiSettingsDataModel
) : (ByteArray) -> Observable<ByteArray> {

    override fun invoke(response: ByteArray) =
        controller.setSettingCommand(Setting.Contrast(WRITE), settingsModel.contrast.toByte()).toObservable()
}
