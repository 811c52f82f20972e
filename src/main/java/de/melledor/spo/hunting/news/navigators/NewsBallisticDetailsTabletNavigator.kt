/*
 * Tablet counterpart of the news ballistic details navigator, working on a two-pane root fragment.
 * The weather and wind actions run the view model's load and refresh commands, and the details
 * page action is empty. Going back resets both panes: profile creation goes on the left and the
 * background detail fragment on the right. Both replacements run only while the fragment is
 * attached and its state is unsaved, so the panes change together or not at all. The fragment is
 * held weakly, so goBack does nothing once it has been collected.
 */
package de.melledor.spo.hunting.news.navigators

import de.melledor.spo.hunting.ballistic.fragments.BallisticDetailBackgroundTabletFragment
import de.melledor.spo.hunting.ballistic.fragments.details.BallisticDetailsRootTabletFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.BallisticProfileRootFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.ProfileViewMode
import de.melledor.spo.hunting.ballistic.navigation.IBallisticDetailsNavigator
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticDetailsViewModel
import de.melledor.spo.hunting.ballistic.viewmodels.tablet.BallisticDetailsTabletViewModel
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.fragments.BaseRootDividedFragment
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import java.lang.ref.WeakReference

class NewsBallisticDetailsTabletNavigator(
    fragment: BallisticDetailsRootTabletFragment,
    viewModel: BallisticDetailsTabletViewModel
) : IBallisticDetailsNavigator {
    /**
     * Upcast to BallisticDetailsViewModel, which the tablet view model must extend for this
     * assignment to compile; only its load and refresh commands are used.
     */
    private val viewModel: BallisticDetailsViewModel = viewModel
    private val fragmentRef = WeakReference<BallisticDetailsRootTabletFragment?>(fragment)

    override fun goBack() {
        fragmentRef.get()?.let { fragment ->
            if (fragment.isAdded && !fragment.isStateSaved) {
                // The left pane is replaced first; the right pane follows in a separate call with
                // the same JustReplace option.
                fragment.showFragmentOnSide(
                    BallisticProfileRootFragment.newInstance(ProfileViewMode.CreateProfile),
                    BaseRootFragment.TransactionOptions.JustReplace,
                    BaseRootDividedFragment.Side.Left
                )

                fragment.showFragmentOnSide(
                    BallisticDetailBackgroundTabletFragment(),
                    BaseRootFragment.TransactionOptions.JustReplace,
                    BaseRootDividedFragment.Side.Right
                )
            }
        }
    }

    override fun openWeatherConditions() {
        viewModel.loadCommand.executeCommand()
    }

    override fun openWindDirection() {
        viewModel.refreshCommand.executeCommand()
    }

    override fun openDetailsPage() {
    }
}
