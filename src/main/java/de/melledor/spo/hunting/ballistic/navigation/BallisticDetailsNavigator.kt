/*
 * Phone navigator for the ballistic details screen. The weather and wind actions only run the view
 * model's load and refresh commands, and opening the details page goes back through the main
 * navigator. Going back swaps the whole stack for a new create-profile screen.
 */
package de.melledor.spo.hunting.ballistic.navigation

import de.melledor.spo.hunting.ballistic.fragments.details.BallisticDetailsRootFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.BallisticProfileRootFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.ProfileViewMode
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticDetailsViewModel
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

import java.lang.ref.WeakReference

class BallisticDetailsNavigator(
    fragment :           BallisticDetailsRootFragment,
    private val viewModel :         BallisticDetailsViewModel,
    private val mainNavigator :     IBallisticMainNavigator,
) : IBallisticDetailsNavigator {

    /**
     * Held weakly so the navigator does not keep a destroyed fragment alive; goBack does nothing
     * once the reference is cleared.
     */
    private val fragmentRef = WeakReference(fragment)

    override fun openWeatherConditions() = viewModel.loadCommand.executeCommand()

    override fun openWindDirection() = viewModel.refreshCommand.executeCommand()

    override fun openDetailsPage() = mainNavigator.goBack()

    override fun goBack() {
        fragmentRef.get()?.let { fragment ->
            if (fragment.isAdded && !fragment.isStateSaved) {
                fragment.navigateToFragment(
                    BallisticProfileRootFragment.newInstance(ProfileViewMode.CreateProfile),
                    BaseRootFragment.TransactionOptions.ClearBackStack)
            }
        }
    }
}
