/*
 * Calls controller.addSettingValue with the settings, an IconMode command built with a null
 * argument, and SyncDataIconModeApplier, returning that call's Single of the settings model.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import io.reactivex.Single

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel

class SyncDataIconModeMapper(private val controller: ShanghaiBleController) : (ShanghaiSettingsDataModel) -> Single<ShanghaiSettingsDataModel> {
    override fun invoke(settings: ShanghaiSettingsDataModel): Single<ShanghaiSettingsDataModel> {
        return controller.addSettingValue(settings, CPShanghaiCommand.Setting.IconMode(null), SyncDataIconModeApplier)
    }
}
