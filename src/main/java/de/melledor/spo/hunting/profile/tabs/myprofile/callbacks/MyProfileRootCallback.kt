package de.melledor.spo.hunting.profile.tabs.myprofile.callbacks

/**
 * What the screens shown inside MyProfileRootFragment ask of it.
 */
interface MyProfileRootCallback {
    fun onRefreshRequested()
    fun onProfileCancelled()
}
