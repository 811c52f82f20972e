package de.melledor.spo.hunting.connectivity.viewHandlers.dialogs

/**
 * Handler to listen actions of disconnect dialog.
 */
interface CPDisconnectDialogHandler {
    /**
     * Called when Disconnect was confirmed.
     */
    fun onDisconnectConfirmed()
}
