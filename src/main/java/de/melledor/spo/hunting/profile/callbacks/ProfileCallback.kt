/*
 * Adds a profile click event to the profile edit callback.
 */
package de.melledor.spo.hunting.profile.callbacks

interface ProfileCallback : EditProfile {
    fun onProfileClicked()
}
