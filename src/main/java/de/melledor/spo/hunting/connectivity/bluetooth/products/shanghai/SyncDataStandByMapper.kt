package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel

class SyncDataStandByMapper(private val controller: ShanghaiBleController) : (ShanghaiSettingsDataModel) -> Any {
    override fun invoke(settings: ShanghaiSettingsDataModel): Any {
        // StandByMode(null) names the setting without a value; the applier writes the result into
        // toggleStandBySetting.
        return controller.firmwareUpdateStateObservable(settings, CPShanghaiCommand.Setting.StandByMode(null), SyncDataStandByApplier)
    }
}
