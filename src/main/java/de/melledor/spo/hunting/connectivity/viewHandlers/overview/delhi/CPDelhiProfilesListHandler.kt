package de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi

/**
 * Handler to listen actions of the profiles list.
 */
interface CPDelhiProfilesListHandler {
    /**
     * Called when profiles loaded.
     */
    fun onProfilesLoaded()
}
