/*
 * Declares root navigation calls: show the profile screen, or show an error screen.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.navigators

interface IMyProfileRootNavigator {
    fun showProfileFragment(forceNewScreen: Boolean)
    fun showErrorFragment()
}
