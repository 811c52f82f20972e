package de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi

/**
 * Handler to listen actions of product settings.
 */
interface CPDelhiProductSettingsHandler {
    /**
     * Called when product settings has changed.
     */
    fun onProductSettingsChanged()
}
