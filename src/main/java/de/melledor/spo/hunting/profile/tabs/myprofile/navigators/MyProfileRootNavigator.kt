/*
 * Swaps the child fragment shown inside the root fragment's frame: the full profile, the
 * first-time profile, or the error screen. Each call replaces whatever is in the frame and commits
 * the transaction.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.navigators

import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileErrorFragment
import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileFirstTimeFragment
import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileFragment
import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileRootFragment

class MyProfileRootNavigator(val fragment: MyProfileRootFragment) : IMyProfileRootNavigator {

    override fun showProfileFragment(forceNewScreen: Boolean) {
        // childFragmentManager throws if the root fragment is not attached, so calls made after
        // detaching are ignored instead.
        if (!fragment.isAdded) return
        val ft = fragment.childFragmentManager.beginTransaction()
        // true shows MyProfileFragment; false shows the first-time screen.
        if (forceNewScreen) {
            ft.replace(fragment.binding.fragmentFrame.id, MyProfileFragment())
        } else {
            ft.replace(fragment.binding.fragmentFrame.id, MyProfileFirstTimeFragment())
        }
        ft.commit()
    }

    override fun showErrorFragment() {
        if (!fragment.isAdded) return
        val ft = fragment.childFragmentManager.beginTransaction()
        ft.replace(fragment.binding.fragmentFrame.id, MyProfileErrorFragment())
        ft.commit()
    }
}
