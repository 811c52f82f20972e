/*
 * Runs a brightness setting through the controller, pairing the brightness command with the
 * function that writes an integer into the model's brightness field.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import io.reactivex.Single

class BrightnessSettingsUpdater(
    private val controller: ShanghaiBleController
) : Function1<ShanghaiSettingsDataModel, Single<ShanghaiSettingsDataModel>> {

    override fun invoke(settings: ShanghaiSettingsDataModel): Single<ShanghaiSettingsDataModel> {
        // The returned Single comes straight from addSettingValue, which receives the current
        // settings, a fresh brightness command and BrightnessSettingUpdate.
        return controller.addSettingValue(
            settings,
            CPShanghaiCommand.Setting.Brightness(),
            BrightnessSettingUpdate
        )
    }
}
