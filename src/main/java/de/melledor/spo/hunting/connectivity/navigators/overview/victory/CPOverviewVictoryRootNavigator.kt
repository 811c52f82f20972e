/*
 * Turns overview actions into fragment changes inside the root fragment. Screens with their own
 * fragment class go through the root fragment's navigateToFragment, each adding a back stack entry
 * except the overview, which only replaces. Info pages are InfoFragments built from raw resources
 * and placed in the root's main container by a child transaction with slide and fade animations,
 * and only while the root fragment is added. Back and reset requests go to the outer
 * ICPRootNavigator, while nested popping and the demo notice act on the root fragment's parent.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.victory

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDemoNoticeFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.CPOverviewRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.CPOverviewVictoryFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.ballistic.CPVictoryBallisticOverviewFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.datausage.CPVictoryUsageDataFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.resultdisplay.CPVictoryResultDisplayOverviewFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.settings.CPVictoryDeviceSettingsRootFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import de.melledor.spo.hunting.shared.fragments.InfoFragment

class CPOverviewVictoryRootNavigator(
    root: ICPRootNavigator, private val fragment: CPOverviewRootFragment
) : ICPOverviewVictoryRootNavigator {

    private val rootNavigator: ICPRootNavigator = root

    override fun showResultDisplay() {
        fragment.navigateToFragment(CPVictoryResultDisplayOverviewFragment(),
            BaseRootFragment.TransactionOptions.AddToBackStack)
    }


    /**
     * The only screen here shown with JustReplace instead of AddToBackStack.
     */
    override fun showOverview() {
        fragment.navigateToFragment(CPOverviewVictoryFragment(),
            BaseRootFragment.TransactionOptions.JustReplace)
    }


    override fun showSetupInfo() {
        // Skipped while the root fragment is not added, because its child fragment manager cannot
        // be used before it is attached.
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().let {
                // Inside this lambda, fragment names the new InfoFragment and shadows the root
                // fragment field, which is why the container id is read through this.fragment.
                InfoFragment.newInstance(R.raw.cp_victory_setup_content).also { fragment ->
                    it.setCustomAnimations(R.anim.slide_in_right, R.anim.fade_exit, R.anim.fade_in, R.anim.slide_out_right)
                    // Nothing here calls commit on the transaction, so whether and when the
                    // replacement happens is left to BindingHelpers.replaceFragment.
                    BindingHelpers.replaceFragment(fragment, "it", fragment, it, this.fragment.mainContainerId, fragment, fragment)
                }
            }
        }
    }


    override fun showConnectionInfo() {
        if (fragment.isAdded) {
            // Same pattern as showSetupInfo, with the connection content.
            fragment.childFragmentManager.beginTransaction().let {
                InfoFragment.newInstance(R.raw.cp_victory_connection_content).also { fragment ->
                    it.setCustomAnimations(R.anim.slide_in_right, R.anim.fade_exit, R.anim.fade_in, R.anim.slide_out_right)
                    BindingHelpers.replaceFragment(fragment, "it", fragment, it, this.fragment.mainContainerId, fragment, fragment)
                }
            }
        }
    }


    override fun showDataUsage() {
        fragment.navigateToFragment(CPVictoryUsageDataFragment(),
            BaseRootFragment.TransactionOptions.AddToBackStack)
    }


    override fun showBallisticOverview() {
        fragment.navigateToFragment(CPVictoryBallisticOverviewFragment(),
            BaseRootFragment.TransactionOptions.AddToBackStack)
    }


    override fun showDeviceSettings() {
        fragment.navigateToFragment(CPVictoryDeviceSettingsRootFragment(),
            BaseRootFragment.TransactionOptions.AddToBackStack)
    }


    /**
     * Troubleshooting, safety and usage pages below repeat the showSetupInfo pattern, each with
     * its own raw content.
     */
    override fun showTroubleshootInfo() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().let {
                InfoFragment.newInstance(R.raw.cp_victory_troubleshoot_content).also { fragment ->
                    it.setCustomAnimations(R.anim.slide_in_right, R.anim.fade_exit, R.anim.fade_in, R.anim.slide_out_right)
                    BindingHelpers.replaceFragment(fragment, "it", fragment, it, this.fragment.mainContainerId, fragment, fragment)
                }
            }
        }
    }


    override fun showSafetyInfo() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().let {
                InfoFragment.newInstance(R.raw.cp_victory_overview_safety_content).also { fragment ->
                    it.setCustomAnimations(R.anim.slide_in_right, R.anim.fade_exit, R.anim.fade_in, R.anim.slide_out_right)
                    BindingHelpers.replaceFragment(fragment, "it", fragment, it, this.fragment.mainContainerId, fragment, fragment)
                }
            }
        }
    }


    override fun showUsageInfo() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().let {
                InfoFragment.newInstance(R.raw.cp_victory_use_content).also { fragment ->
                    it.setCustomAnimations(R.anim.slide_in_right, R.anim.fade_exit, R.anim.fade_in, R.anim.slide_out_right)
                    BindingHelpers.replaceFragment(fragment, "it", fragment, it, this.fragment.mainContainerId, fragment, fragment)
                }
            }
        }
    }


    /**
     * Pops the parent's child back stack immediately rather than the root fragment's own, then
     * tells the activity, if it is a NestedFragmentHandler, that nesting changed to false. Returns
     * true whenever a parent exists, even when nothing was popped; with no parent it does nothing
     * and returns false.
     */
    override fun popNestedFragment(): Boolean {
        fragment.parentFragment?.let { parentFragment ->
            parentFragment.childFragmentManager.popBackStackImmediate()
            (parentFragment.activity as? NestedFragmentHandler)?.onNestedChanged(false)
            return true
        }


        return false
    }


    override fun goBackward() {
        // Back leaves through the outer navigator's popBackStackToTypes, not through this root
        // fragment's back stack.
        rootNavigator.popBackStackToTypes()
    }


    override fun showDemoNotice(productType: ConnectedProductDemoType) {
        // With no parent fragment no notice is shown; otherwise it is shown in the parent's child
        // manager under the tag demoNotice.
        fragment.parentFragment?.also {
            CPDemoNoticeFragment.newInstance(productType).show(it.childFragmentManager, "demoNotice")
        }
    }




    /**
     * After a deletion: the overview leaves the root's back stack and the product list reloads
     * (opened from the table there is no types entry for popBackStackToTypes to stop at).
     */
    override fun popToRoot() {
        rootNavigator.openTypes()
    }

}
