/*
 * Produces a settings model from the given one with its colorMode field set to the given integer,
 * for use when the controller applies a color mode value.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel

object ColorModeSettingUpdate : Function2<ShanghaiSettingsDataModel, Int, ShanghaiSettingsDataModel> {

    override fun invoke(model: ShanghaiSettingsDataModel, value: Int): ShanghaiSettingsDataModel {
        return model.copy(colorMode = value)
    }
}
