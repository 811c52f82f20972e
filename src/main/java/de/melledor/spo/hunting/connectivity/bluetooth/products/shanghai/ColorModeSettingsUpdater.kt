/*
 * Runs a color mode setting through the controller, pairing the color mode command with the
 * function that writes an integer into the model's colorMode field.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import io.reactivex.Single

class ColorModeSettingsUpdater(
    private val controller: ShanghaiBleController
) : Function1<ShanghaiSettingsDataModel, Single<ShanghaiSettingsDataModel>> {

    override fun invoke(settings: ShanghaiSettingsDataModel): Single<ShanghaiSettingsDataModel> {
        // The returned Single comes straight from addSettingValue, which receives the current
        // settings, a fresh color mode command and ColorModeSettingUpdate.
        return controller.addSettingValue(
            settings,
            CPShanghaiCommand.Setting.ColorMode(),
            ColorModeSettingUpdate
        )
    }
}
