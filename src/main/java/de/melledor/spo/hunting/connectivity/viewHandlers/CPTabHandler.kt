package de.melledor.spo.hunting.connectivity.viewHandlers

/**
 * Handler to listen actions of the tab.
 */
interface CPTabHandler {
    /**
     * Called when a tab is selected.
     */
    fun onTabSelected()

    /**
     * Called when a tab is reselected.
     */
    fun onTabReselected()
}
