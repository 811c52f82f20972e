package de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi

/**
 * Handler to listen actions of display settings.
 */
interface CPDelhiDisplaySettingsHandler {
    /**
     * Called when display settings has changed.
     */
    fun onDisplaySettingsChanged()
}
