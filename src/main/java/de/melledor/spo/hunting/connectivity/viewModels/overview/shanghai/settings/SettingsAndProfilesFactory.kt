/*
 * A function object that combines a settings model and a zeroing-profile model into one container.
 * It reads the view model's profileIndex on each call, so the container's productId reflects the
 * index at that moment, not at construction.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings

import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsAndProfilesModel
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItemModel

internal class SettingsAndProfilesFactory(
    private val viewModel: CPShanghaiSettingsViewModel
) : (ShanghaiSettingsModel, ZeroingProfileRowItemModel) -> ShanghaiSettingsAndProfilesModel {

    override fun invoke(settings: ShanghaiSettingsModel, zeroingProfileNames: ZeroingProfileRowItemModel): ShanghaiSettingsAndProfilesModel =
        ShanghaiSettingsAndProfilesModel(
            productId = viewModel.profileIndex,
            settings = settings,
            profiles = zeroingProfileNames
        )
}
