/*
 * Calls controller.addSettingValue with the settings, a StandByMode command built with a null
 * argument, and SyncDataStandByApplier, returning that call's Single of the settings model.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import io.reactivex.Single

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel

class SyncDataStandByMapper(private val controller: ShanghaiBleController) : (ShanghaiSettingsDataModel) -> Single<ShanghaiSettingsDataModel> {
    override fun invoke(settings: ShanghaiSettingsDataModel): Single<ShanghaiSettingsDataModel> {
        return controller.addSettingValue(settings, CPShanghaiCommand.Setting.StandByMode(null), SyncDataStandByApplier)
    }
}
