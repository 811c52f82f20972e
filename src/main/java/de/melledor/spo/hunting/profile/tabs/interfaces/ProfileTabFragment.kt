/*
 * Lets a profile tab be asked to refresh its content.
 */
package de.melledor.spo.hunting.profile.tabs.interfaces

interface ProfileTabFragment {
    fun refresh()
}
