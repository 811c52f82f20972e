/*
 * Maps one input to a repository call, with the kind fixed at construction. Kind 0 applies a
 * settings model and kind 1 saves a zeroing profile row. Any other kind treats the input as a
 * profile index and loads that profile's settings and row together. Each branch casts the input,
 * so a value of the wrong type throws ClassCastException.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings

import de.melledor.spo.hunting.connectivity.mappers.toShanghaiSettingsDataModel
import de.melledor.spo.hunting.connectivity.mappers.toZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItemModel

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsAndProfilesModel

internal class SettingsSwitchFunction(val viewModel: CPShanghaiSettingsViewModel, val kind: Int) : Function<Any, Any> {
    override fun apply(input: Any) = when (kind) {
        0 -> viewModel.repository.applySettings((input as ShanghaiSettingsModel).toShanghaiSettingsDataModel())
        1 -> viewModel.repository.saveProfileRow((input as ZeroingProfileRowItemModel).toZeroingProfileRowItemDataModel())
        else  -> {
            (input as Int).also {
                // The index is stored on the view model as soon as apply runs, before either read
                // is subscribed; input 2 sets profileIndex to 2 and reads slot 2.
                viewModel.profileIndex = it
            }.let {
                Single.zip(
                    viewModel.repository.readSetting(it),
                    viewModel.repository.readValueOrDefault(it),
                    BiFunction<ShanghaiSettingsModel, ZeroingProfileRowItemModel, ShanghaiSettingsAndProfilesModel>(SettingsAndProfilesFactory(viewModel)::invoke)
                )
            }.doOnSuccess(
                FunctionConsumer(3) { model: ShanghaiSettingsAndProfilesModel -> viewModel.settingsAndProfiles.set(model) }
            )
        }
    }
}
