package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel

class SyncDataIconModeMapper(private val controller: ShanghaiBleController) : (ShanghaiSettingsDataModel) -> Any {
    override fun invoke(settings: ShanghaiSettingsDataModel): Any {
        // IconMode(null) names the setting without a value; SyncDataIconModeApplier writes the
        // result into iconMode.
        return controller.firmwareUpdateStateObservable(settings, CPShanghaiCommand.Setting.IconMode(null), SyncDataIconModeApplier)
    }
}
