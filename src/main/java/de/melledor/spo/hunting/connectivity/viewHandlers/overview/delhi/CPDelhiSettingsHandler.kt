package de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi

/**
 * Handler to listen actions of settings state.
 */
interface CPDelhiSettingsHandler {
    /**
     * Called when state of settings is opened.
     */
    fun onSettingsOpened()

    /**
     * Called when state of settings is closed.
     */
    fun onSettingsClosed()

    /**
     * Called when state of settings is reset.
     */
    fun onSettingsReset()

    /**
     * Called when state of settings is saved.
     */
    fun onSettingsSaved()

    /**
     * Called when state of settings has cleared.
     */
    fun onSettingsCleared()

    /**
     * Called when state of settings has any changes.
     */
    fun onSettingsChanged()
}
