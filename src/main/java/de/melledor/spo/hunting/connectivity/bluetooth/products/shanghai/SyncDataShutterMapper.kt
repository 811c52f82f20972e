package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel

class SyncDataShutterMapper(private val controller: ShanghaiBleController) : (ShanghaiSettingsDataModel) -> Any {
    override fun invoke(settings: ShanghaiSettingsDataModel): Any {
        // ShutterMode(null) names the setting without a value; the applier writes the result into
        // cameraShutterMode.
        return controller.firmwareUpdateStateObservable(settings, CPShanghaiCommand.Setting.ShutterMode(null), SyncDataShutterApplier)
    }
}
