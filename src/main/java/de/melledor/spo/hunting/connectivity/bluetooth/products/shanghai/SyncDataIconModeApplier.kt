/*
 * Returns a copy of model in which only iconMode is set to value; all other fields are kept and
 * model itself is not changed.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel

object SyncDataIconModeApplier : (ShanghaiSettingsDataModel, Int) -> ShanghaiSettingsDataModel {
    override fun invoke(model: ShanghaiSettingsDataModel, value: Int): ShanghaiSettingsDataModel =
        model.copy(iconMode = value)
}
