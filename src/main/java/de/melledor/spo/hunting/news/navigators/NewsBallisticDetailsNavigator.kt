/*
 * Drives the phone ballistic details screen when it is reached from the news section. The weather
 * and wind actions do not open pages; they run the view model's load and refresh commands, and the
 * details page action does nothing. Going back swaps in a fresh profile creation screen and clears
 * the back stack. The fragment is held through a weak reference, so goBack does nothing once the
 * fragment has been collected.
 */
package de.melledor.spo.hunting.news.navigators

import de.melledor.spo.hunting.ballistic.fragments.details.BallisticDetailsRootFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.BallisticProfileRootFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.ProfileViewMode
import de.melledor.spo.hunting.ballistic.navigation.IBallisticDetailsNavigator
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticDetailsViewModel
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import java.lang.ref.WeakReference

class NewsBallisticDetailsNavigator(
    fragment: BallisticDetailsRootFragment,
    private val viewModel: BallisticDetailsViewModel
) : IBallisticDetailsNavigator {
    private val fragmentRef = WeakReference<BallisticDetailsRootFragment?>(fragment)

    override fun openWeatherConditions() {
        viewModel.loadCommand.executeCommand()
    }

    override fun openWindDirection() {
        viewModel.refreshCommand.executeCommand()
    }

    override fun openDetailsPage() {
    }

    override fun goBack() {
        fragmentRef.get()?.let { fragment ->
            if (fragment.isAdded && !fragment.isStateSaved) {
                // Runs only while the fragment is attached and before its state is saved;
                // otherwise the back action is dropped, not queued.
                fragment.navigateToFragment(
                    BallisticProfileRootFragment.newInstance(ProfileViewMode.CreateProfile),
                    BaseRootFragment.TransactionOptions.ClearBackStack
                )
            }
        }
    }
}
