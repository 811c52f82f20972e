package de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi

/**
 * Handler to listen actions of general settings.
 */
interface CPDelhiGeneralSettingsHandler {
    /**
     * Called when general settings has changed.
     */
    fun onGeneralSettingsChanged()
    /**
     * Separate from onGeneralSettingsChanged, so a save can be handled apart from edits.
     */
    fun onGeneralSettingsSaved()
}
