package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel

/**
 * Only shutterMode is replaced; all other fields come unchanged from model.
 */
object SyncDataShutterApplier : (ShanghaiSettingsDataModel, Int) -> ShanghaiSettingsDataModel {
    override fun invoke(model: ShanghaiSettingsDataModel, value: Int): ShanghaiSettingsDataModel =
        model.copy(shutterMode = value)
}
