package de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi

/**
 * Handler to listen actions of profile settings.
 */
interface CPDelhiProfileSettingsHandler {
    /**
     * Called when profile settings saved.
     */
    fun onProfileSettingsSaved()
}
