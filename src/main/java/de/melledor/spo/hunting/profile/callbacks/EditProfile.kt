/*
 * Callback for a component that asks to open profile editing.
 */
package de.melledor.spo.hunting.profile.callbacks

interface EditProfile {
    fun onProfileEditRequested()
}
