/*
 * Launches profile search the same way as the overview variant, but serves the ballistic screen
 * when it is shown inside device settings. Returning to the overview shows device settings again,
 * and going back goes through the device-settings root.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.victory.ballistic

import android.content.Intent

import de.melledor.spo.hunting.connectivity.activity.victory.CPBallisticProfileSearchActivity
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.ballistic.CPVictoryBallisticDeviceSettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.settings.ICPVictoryDeviceSettingsRootNavigator

class VictoryBallisticWithDeviceSettingsRootNavigator(
    private val root: ICPVictoryDeviceSettingsRootNavigator,
    private val fragment: CPVictoryBallisticDeviceSettingsFragment
) : ICPVictoryBallisticNavigator {

    override fun openProfileSearch() {
        val context = fragment.requireContext()
        // The profile count is read once, at launch, so three profiles send 3. Profiles added
        // later are not reflected in the extra.
        val size = fragment.viewModel.userCells.size
        val intent = Intent(context, CPBallisticProfileSearchActivity::class.java)
        // the search screen gets the number of profiles already present
        intent.putExtra(".data", size)
        fragment.startActivityForResult(intent, 666)
    }

    override fun goToOverview() {
        root.showDeviceSettings()
    }

    override fun goBack() {
        root.goBack()
    }
}
