package de.melledor.spo.hunting.connectivity.viewHandlers.overview

/**
 * Handler to listen base actions overview screen.
 */
interface CPBaseOverviewHandler {
    /** Called when overview loaded. */
    fun onOverviewLoaded()

    /** Called when settings button clicked. */
    fun onSettingsClicked()

    /** Called when overview want to refresh. */
    fun onOverviewRefresh()
}
