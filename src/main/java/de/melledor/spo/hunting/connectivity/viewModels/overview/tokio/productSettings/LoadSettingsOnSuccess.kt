/*
 * Applies a freshly loaded TokioAllSettingsModel to the view model. It replaces settingsModel,
 * starts the zeroing-profile load, copies each loaded setting into its observable and finally
 * raises settingsLoaded. It is called from the map step of loadSettings, so its Unit result
 * becomes the reload result.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioAllSettingsModel
import de.melledor.spo.hunting.shared.extensions.isBitSet

class LoadSettingsOnSuccess(
    private val viewModel: CPTokioProductSettingsViewModel
) :
    (Any) -> Unit {
    override fun invoke(p1: Any) {
        // The unchecked cast throws ClassCastException for any other type, which fails the reload.
        viewModel.settingsModel = p1 as TokioAllSettingsModel
        // Profile loading starts before the observables below are filled.
        viewModel.loadProfilesCommand.execute(Unit)
        viewModel.autoCalibration.set(viewModel.settingsModel.autoCalibration)
        // Bits 0 to 7 map in order to white hot, black hot, red hot, rainbow, green hue, red hue,
        // dark hue and night eye.
        viewModel.whiteHotEnabled.set(
            viewModel.settingsModel.activeColorModeList.isBitSet(0)
        )
        viewModel.blackHotEnabled.set(
            viewModel.settingsModel.activeColorModeList.isBitSet(1)
        )
        viewModel.redHotEnabled.set(
            viewModel.settingsModel.activeColorModeList.isBitSet(2)
        )
        viewModel.rainbowEnabled.set(
            viewModel.settingsModel.activeColorModeList.isBitSet(3)
        )
        viewModel.greenHueEnabled.set(
            viewModel.settingsModel.activeColorModeList.isBitSet(4)
        )
        viewModel.redHueEnabled.set(
            viewModel.settingsModel.activeColorModeList.isBitSet(5)
        )
        viewModel.darkHueEnabled.set(
            viewModel.settingsModel.activeColorModeList.isBitSet(6)
        )
        viewModel.nightEyeEnabled.set(
            viewModel.settingsModel.activeColorModeList.isBitSet(7)
        )
        viewModel.smartStandby.set(viewModel.settingsModel.smartStandbyMode)
        viewModel.timeFormat.set(viewModel.settingsModel.timeFormat.formatTitleRes)
        viewModel.sceneMode.set(viewModel.settingsModel.sceneMode.id)
        viewModel.language.set(viewModel.settingsModel.language.nameRes)
        viewModel.colorMode.set(viewModel.settingsModel.colorMode.id)
        viewModel.brightness.set(viewModel.settingsModel.brightness)
        viewModel.contrast.set(viewModel.settingsModel.contrast)
        viewModel.autoOffTimer.set(viewModel.settingsModel.autoOff.nameRes)
        viewModel.iconMode.set(viewModel.settingsModel.iconMode.id)
        viewModel.iconOptimization.set(viewModel.settingsModel.iconOptimization.nameRes)
        viewModel.magnification.set(viewModel.settingsModel.magnification.nameRes)
        // Date and time are set to fixed values, not read from the model.
        viewModel.date.set("2022-01-01")
        viewModel.time.set("00:00:00")
        // Set last, so anything watching it sees the fields above already filled.
        viewModel.settingsLoaded.set(true)
    }
}
