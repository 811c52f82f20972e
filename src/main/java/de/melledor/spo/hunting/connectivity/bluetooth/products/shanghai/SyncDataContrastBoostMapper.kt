package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel

class SyncDataContrastBoostMapper(private val controller: ShanghaiBleController) : (ShanghaiSettingsDataModel) -> Any {
    override fun invoke(settings: ShanghaiSettingsDataModel): Any {
        // ContrastBoost(null) names the setting without a value; the applier writes the result
        // into toggleNightVisionContrastBoost.
        return controller.firmwareUpdateStateObservable(settings, CPShanghaiCommand.Setting.ContrastBoost(null), SyncDataContrastBoostApplier)
    }
}
