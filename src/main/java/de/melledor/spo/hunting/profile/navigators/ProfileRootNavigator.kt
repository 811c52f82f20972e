/*
 * Switches what a profile root fragment shows in its container frame using child fragment
 * transactions. The tabs screen replaces the frame content without a back stack entry. Edit
 * screens are added on top and pushed onto the back stack, so Back returns to the tabs.
 */
package de.melledor.spo.hunting.profile.navigators

import android.os.Bundle
import de.melledor.spo.hunting.core.extensions.className
import de.melledor.spo.hunting.databinding.FragmentContainerBinding
import de.melledor.spo.hunting.profile.fragments.ProfileRootFragment
import de.melledor.spo.hunting.profile.fragments.ProfileTabsFragment
import de.melledor.spo.hunting.profile.tabs.consts.Profile
import de.melledor.spo.hunting.profile.tabs.friends.fragments.FriendsEditFragment
import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileEditFragment
import de.melledor.spo.hunting.shared.extensions.prepareTransaction

class ProfileRootNavigator(private val fragment: ProfileRootFragment) : IProfileRootNavigator {
    /**
     * 0 opens the my-profile editor and 1 the friends editor; other values do nothing.
     */
    override fun showEditScreen(type: Int) {
        when (type) {
            // my profile
            0 -> {
                // Skipped while the root is detached, since its child fragment manager is then
                // unusable.
                if (fragment.isAdded) {
                    val ft = fragment.childFragmentManager.beginTransaction()
                    val tabFragment = MyProfileEditFragment.newInstance()
                    with(ft) {
                        prepareTransaction()
                        // Throws ClassCastException if the root's binding is not a
                        // FragmentContainerBinding.
                        add((fragment.binding as FragmentContainerBinding).fragmentFrame.id, tabFragment, tabFragment.className)
                        addToBackStack(tabFragment.className)
                        // Commits even after state is saved, so the change may be lost on restore.
                        commitAllowingStateLoss()
                    }
                }
            }
            // friends
            1 -> {
                if (fragment.isAdded) {
                    val ft = fragment.childFragmentManager.beginTransaction()
                    val tabFragment = FriendsEditFragment.newInstance()
                    with(ft) {
                        prepareTransaction()
                        add((fragment.binding as FragmentContainerBinding).fragmentFrame.id, tabFragment, tabFragment.className)
                        addToBackStack(tabFragment.className)
                        commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun showProfileTabs(@Profile selectedTab: Int?) {
        if (fragment.isAdded) {
            val ft = fragment.childFragmentManager.beginTransaction()
            val tabsFragment = ProfileTabsFragment.newInstance().apply {
                // Keeps any existing arguments, and a null tab is stored as -1; for example,
                // showProfileTabs(null) puts ARG_TAB = -1.
                arguments = (arguments ?: Bundle()).apply { this.putInt(ProfileTabsFragment.ARG_TAB, selectedTab ?: -1) }
            }
            with(ft) {
                replace((fragment.binding as FragmentContainerBinding).fragmentFrame.id, tabsFragment, null)
                commitAllowingStateLoss()
            }
        }
    }
}
