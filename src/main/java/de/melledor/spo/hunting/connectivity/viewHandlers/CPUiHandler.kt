package de.melledor.spo.hunting.connectivity.viewHandlers

/**
 * Handler to listen actions of UI sections.
 */
interface CPUiHandler {
    /**
     * Called to show a loading.
     */
    fun onShowLoading()

    /**
     * Called to hide a loading.
     */
    fun onHideLoading()

    /**
     * Called when a refresh occurred.
     */
    fun onRefresh()
}
