package de.melledor.spo.hunting.connectivity.viewHandlers.dialogs

/**
 * Handler to listen manual connection dialog for sentosa devices.
 */
interface CPManualConnSentosaHandler {
    /**
     * Called when connect button is clicked.
     */
    fun onConnectClicked()

    /**
     * Called when cancel button is clicked.
     */
    fun onCancel()
}
