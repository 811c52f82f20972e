package de.melledor.spo.hunting.profile.tabs.myprofile.callbacks

/**
 * What the screens shown inside MyProfileRootFragment ask of it.
 */
interface MyProfileRootCallback {
    /** Opens the profile editor through the tabs. */
    fun onProfileUpdated()
    fun onRefreshRequested()
    fun onProfileCancelled()
}
