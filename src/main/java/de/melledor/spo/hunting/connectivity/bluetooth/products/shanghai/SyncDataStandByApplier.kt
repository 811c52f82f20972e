package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel

/**
 * Only standByMode is replaced; all other fields come unchanged from model.
 */
object SyncDataStandByApplier : (ShanghaiSettingsDataModel, Int) -> ShanghaiSettingsDataModel {
    override fun invoke(model: ShanghaiSettingsDataModel, value: Int): ShanghaiSettingsDataModel =
        model.copy(standByMode = value)
}
