package de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi

/**
 * Handler to listen connecting action.
 */
interface CPDelhiConnectingHandler {
    /**
     * Called when connection is requested.
     */
    fun onConnectRequested()
}
