/*
 * Tablet counterpart of the details navigator, with the same command and main-navigator
 * delegation. Going back fills the split screen instead of clearing a back stack. The left side
 * gets a new create-profile fragment and the right side a new
 * BallisticDetailBackgroundTabletFragment, both by plain replacement.
 */
package de.melledor.spo.hunting.ballistic.navigation

import de.melledor.spo.hunting.ballistic.fragments.BallisticDetailBackgroundTabletFragment
import de.melledor.spo.hunting.ballistic.fragments.details.BallisticDetailsRootTabletFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.BallisticProfileRootFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.ProfileViewMode
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticDetailsViewModel
import de.melledor.spo.hunting.ballistic.viewmodels.tablet.BallisticDetailsTabletViewModel
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.fragments.BaseRootDividedFragment
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

import java.lang.ref.WeakReference

class BallisticDetailsTabletNavigator(
    fragment : BallisticDetailsRootTabletFragment,
    viewModel: BallisticDetailsTabletViewModel,
    private val mainNavigator: IBallisticMainNavigator
) : IBallisticDetailsNavigator {

    /**
     * Keeps the tablet view model under its BallisticDetailsViewModel type, which is enough for
     * the load and refresh commands; this assignment compiles only because the tablet type is
     * assignable to it.
     */
    private val viewModel: BallisticDetailsViewModel = viewModel

    /**
     * Weak so a destroyed tablet fragment is not retained; goBack is a no-op once it is cleared.
     */
    private val fragmentRef = WeakReference(fragment)

    override fun openWeatherConditions() {
        viewModel.loadCommand.executeCommand()
    }

    override fun openWindDirection() {
        viewModel.refreshCommand.executeCommand()
    }

    override fun openDetailsPage() {
        mainNavigator.goBack()
    }

    override fun goBack() {
        fragmentRef.get()?.let { fragment ->
            if (fragment.isAdded && !fragment.isStateSaved) {
                val profileFragment = BallisticProfileRootFragment.newInstance(ProfileViewMode.CreateProfile)
                // Both sides are replaced in the same call, so the right pane is reset whenever
                // the left one is.
                fragment.showFragmentOnSide(profileFragment, BaseRootFragment.TransactionOptions.JustReplace, BaseRootDividedFragment.Side.Left)
                fragment.showFragmentOnSide(BallisticDetailBackgroundTabletFragment(), BaseRootFragment.TransactionOptions.JustReplace, BaseRootDividedFragment.Side.Right)
            }
        }
    }
}
