/*
 * Opens the display-configuration activity from the result-display overview, either for the whole
 * display or for a single user cell. All other navigation is handed to the overview root. Each
 * launch adds the device units as JSON when the victory value and its menu settings provide them.
 * The cell launch also adds the cell's model as JSON. The two launches return to the fragment
 * under different request codes.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.victory.resultdisplay

import de.melledor.spo.hunting.connectivity.activity.victory.CPVictoryDisplayConfigurationActivity
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.resultdisplay.CPVictoryResultDisplayOverviewFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.ICPOverviewVictoryRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPResultDisplayUserCellViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.shared.extensions.GsonFactory

class CPVictoryResultDisplayNavigator(
    private val root: ICPOverviewVictoryRootNavigator,
    private val fragment: CPVictoryResultDisplayOverviewFragment
) : ICPVictoryResultDisplayNavigator {

    override fun openResultConfig() {
        val intent = CPVictoryDisplayConfigurationActivity.createIntent(fragment.requireContext())
        // If the victory value, its menuSettings or unitsInDevice is null, no units extra is
        // added, and the activity still starts without it.
        fragment.viewModel.victory.getFieldValue()?.let{
            it.menuSettings?.unitsInDevice?.let {units->
                intent.putExtra(CPVictoryDisplayConfigurationActivity.UNITS_KEY, GsonFactory.gson.toJson(units))
            }
        }
        fragment.startActivityForResult(intent, 668)
    }

    override fun openCellResultConfig(model: CPResultDisplayUserCellViewModel) {
        val intent = CPVictoryDisplayConfigurationActivity.createIntent(fragment.requireContext())
        fragment.viewModel.victory.getFieldValue()?.let{
            it.menuSettings?.unitsInDevice?.let {units->
                intent.putExtra(CPVictoryDisplayConfigurationActivity.UNITS_KEY, GsonFactory.gson.toJson(units))
            }
        }
        intent.putExtra(CPVictoryDisplayConfigurationActivity.ARGUMENT_KEY, GsonFactory.gson.toJson(model.model))
        // The code 669 differs from the 668 used by openResultConfig, which lets the fragment tell
        // a single-cell edit apart from a whole-display edit.
        fragment.startActivityForResult(intent, 669)
    }

    override fun goToOverview() {
        root.popNestedFragment()
    }

    override fun goBack() {
        root.goBackward()
    }
}
