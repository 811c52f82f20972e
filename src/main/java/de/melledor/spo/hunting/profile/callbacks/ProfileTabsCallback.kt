/*
 * Adds notice of tab visibility changes to the profile edit callback.
 */
package de.melledor.spo.hunting.profile.callbacks

interface ProfileTabsCallback : EditProfile {
    fun onTabsVisibilityChanged(visible: Boolean)
}
