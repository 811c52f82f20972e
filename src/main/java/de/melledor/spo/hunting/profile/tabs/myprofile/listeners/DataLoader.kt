/*
 * Callback interface whose single method tells an implementer that data has finished loading.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.listeners

interface DataLoader {

    fun onDataLoaded()
}
