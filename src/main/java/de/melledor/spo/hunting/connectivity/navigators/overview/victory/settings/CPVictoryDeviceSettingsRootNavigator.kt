/*
 * Carries out the screen changes of the device settings flow inside the root fragment's child
 * fragment manager. Info pages are built as direct child transactions: an InfoFragment loaded from
 * a raw resource replaces the root's main container with slow fade animations and is put on the
 * back stack. Settings screens go through the root fragment's navigateToFragment. The device
 * settings screen uses JustReplace there, while the result display and ballistic screens use
 * AddToBackStack. Leaving the flow is left to the parent overview navigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.victory.settings

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.ballistic.CPVictoryBallisticDeviceSettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.resultdisplay.CPVictoryResultDisplayDeviceSettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.settings.CPVictoryDeviceSettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.settings.CPVictoryDeviceSettingsRootFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.ICPOverviewVictoryRootNavigator
import de.melledor.spo.hunting.core.extensions.replaceFragment
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import de.melledor.spo.hunting.shared.fragments.InfoFragment

class CPVictoryDeviceSettingsRootNavigator(
    private val root: ICPOverviewVictoryRootNavigator,
    private val fragment: CPVictoryDeviceSettingsRootFragment,
) : ICPVictoryDeviceSettingsRootNavigator {

    override fun showFirstInfo() {
        // If the root fragment is not added, the request is silently dropped. Its
        // childFragmentManager is only usable while the fragment is attached to a host.
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val frag = InfoFragment.newInstance(R.raw.victory_device_settings_info_1)
                // The order is enter, exit, popEnter, popExit, where the last two play when Back
                // pops this entry. They must be set before the replace so that they apply to it.
                setCustomAnimations(
                    R.anim.fade_in_slow,
                    R.anim.fade_out_slow,
                    R.anim.pop_fade_in_slow,
                    R.anim.pop_fade_out_slow
                )
                // addToBackStack is true so that Back returns from the info page to the screen it
                // covered.
                replaceFragment(
                    frag = frag,
                    addToBackStack = true,
                    targetResId = fragment.mainContainerId
                )
            }
        }
    }

    override fun showResultDisplaySettings() {
        fragment.navigateToFragment(CPVictoryResultDisplayDeviceSettingsFragment(), BaseRootFragment.TransactionOptions.AddToBackStack)
    }

    /**
     * Uses JustReplace where the sibling settings screens use AddToBackStack, so opening this
     * screen adds no back stack entry.
     */
    override fun showDeviceSettings() {
        fragment.navigateToFragment(CPVictoryDeviceSettingsFragment(), BaseRootFragment.TransactionOptions.JustReplace)
    }

    override fun showBallisticSettings() {
        fragment.navigateToFragment(CPVictoryBallisticDeviceSettingsFragment(), BaseRootFragment.TransactionOptions.AddToBackStack)
    }

    override fun showSecondInfo() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val frag = InfoFragment.newInstance(R.raw.victory_device_settings_info_2)
                setCustomAnimations(
                    R.anim.fade_in_slow,
                    R.anim.fade_out_slow,
                    R.anim.pop_fade_in_slow,
                    R.anim.pop_fade_out_slow
                )
                replaceFragment(
                    frag = frag,
                    addToBackStack = true,
                    targetResId = fragment.mainContainerId
                )
            }
        }
    }

    /**
     * The third and fourth info pages repeat the same transaction with their own raw resources.
     * The settings screen's navigator interface only reaches the first and second.
     */
    override fun showThirdInfo() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val frag = InfoFragment.newInstance(R.raw.victory_device_settings_info_3)
                setCustomAnimations(
                    R.anim.fade_in_slow,
                    R.anim.fade_out_slow,
                    R.anim.pop_fade_in_slow,
                    R.anim.pop_fade_out_slow
                )
                replaceFragment(
                    frag = frag,
                    addToBackStack = true,
                    targetResId = fragment.mainContainerId
                )
            }
        }
    }

    override fun showFourthInfo() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val frag = InfoFragment.newInstance(R.raw.victory_device_settings_info_4)
                setCustomAnimations(
                    R.anim.fade_in_slow,
                    R.anim.fade_out_slow,
                    R.anim.pop_fade_in_slow,
                    R.anim.pop_fade_out_slow
                )
                replaceFragment(
                    frag = frag,
                    addToBackStack = true,
                    targetResId = fragment.mainContainerId
                )
            }
        }
    }

    /**
     * Leaving the flow is decided one level up, through goBackward on the overview root navigator.
     */
    override fun goBack() {
        root.goBackward()
    }
}
