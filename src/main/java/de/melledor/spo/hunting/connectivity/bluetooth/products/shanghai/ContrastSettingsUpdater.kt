/*
 * Runs a contrast setting through the controller, pairing the contrast command with the function
 * that writes an integer into the model's contrast field.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import io.reactivex.Single

class ContrastSettingsUpdater(
    private val controller: ShanghaiBleController
) : Function1<ShanghaiSettingsDataModel, Single<ShanghaiSettingsDataModel>> {

    override fun invoke(settings: ShanghaiSettingsDataModel): Single<ShanghaiSettingsDataModel> {
        // The returned Single comes straight from addSettingValue, which receives the current
        // settings, a fresh contrast command and ContrastSettingUpdate.
        return controller.addSettingValue(
            settings,
            CPShanghaiCommand.Setting.Contrast(),
            ContrastSettingUpdate
        )
    }
}
