/*
 * Mirrors the result-display navigator for use under device settings. Both configuration launches
 * build the same extras and use the same request codes. Returning to the overview shows device
 * settings instead, and going back goes through the device-settings root.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.victory.resultdisplay

import de.melledor.spo.hunting.connectivity.activity.victory.CPVictoryDisplayConfigurationActivity
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.resultdisplay.CPVictoryResultDisplayDeviceSettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.settings.ICPVictoryDeviceSettingsRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPResultDisplayUserCellViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.shared.extensions.GsonFactory

class IVictoryResultDisplayWithDeviceSettingsRootNavigator(
    private val root: ICPVictoryDeviceSettingsRootNavigator,
    private val fragment: CPVictoryResultDisplayDeviceSettingsFragment
) : ICPVictoryResultDisplayNavigator {

    override fun openResultConfig() {
        val intent = CPVictoryDisplayConfigurationActivity.createIntent(fragment.requireContext())
        fragment.viewModel.victory.getFieldValue()?.let{
            it.menuSettings?.unitsInDevice?.let {units->
                intent.putExtra(CPVictoryDisplayConfigurationActivity.UNITS_KEY, GsonFactory.gson.toJson(units))
            }
        }
        fragment.startActivityForResult(intent, 668)
    }

    override fun openCellResultConfig(model: CPResultDisplayUserCellViewModel) {
        val intent = CPVictoryDisplayConfigurationActivity.createIntent(fragment.requireContext())
        // If the victory value, menuSettings or unitsInDevice yields null, the units extra is left
        // out.
        fragment.viewModel.victory.getFieldValue()?.let{
            it.menuSettings?.unitsInDevice?.let {units->
                intent.putExtra(CPVictoryDisplayConfigurationActivity.UNITS_KEY, GsonFactory.gson.toJson(units))
            }
        }
        // The cell's model is sent as a JSON string, so the activity works on a serialized form.
        // Its changes reach this screen only through the result delivered with code 669.
        intent.putExtra(CPVictoryDisplayConfigurationActivity.ARGUMENT_KEY, GsonFactory.gson.toJson(model.model))
        fragment.startActivityForResult(intent, 669)
    }

    override fun goToOverview() {
        // This shows device settings, where the overview variant pops a nested fragment instead.
        root.showDeviceSettings()
    }

    override fun goBack() {
        root.goBack()
    }
}
