/*
 * Ignores the previous response and writes the stored contrast boost mode to the device as a
 * one-byte setting. The controller's reply comes back as an Observable, so this step can follow
 * the other setting writers in a chain.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.CPShanghaiCommand.Setting
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.CommandMode.WRITE
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel

import io.reactivex.Observable

class WriteContrastBoost(
    private val controller: ShanghaiBleController,
    private val settingsModel: ShanghaiSettingsDataModel
) : (ByteArray) -> Observable<ByteArray> {

    override fun invoke(response: ByteArray) =
        controller.setSettingCommand(Setting.ContrastBoost(WRITE), settingsModel.contrastBoostMode.toByte()).toObservable()
}
