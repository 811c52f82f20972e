/*
 * A function object that stores each container it receives in the view model's
 * settingsAndProfiles, the field that all edit methods read from.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings

import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsAndProfilesModel

internal class SettingsAndProfilesSink(
    private val viewModel: CPShanghaiSettingsViewModel
) : (ShanghaiSettingsAndProfilesModel) -> Unit {

    override fun invoke(model: ShanghaiSettingsAndProfilesModel) {
        viewModel.settingsAndProfiles.set(model)
    }
}
