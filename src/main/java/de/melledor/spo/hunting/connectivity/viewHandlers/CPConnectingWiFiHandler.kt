package de.melledor.spo.hunting.connectivity.viewHandlers

/**
 * Handler to listen wifi connecting.
 */
interface CPConnectingWiFiHandler {
    /** Connected to WiFi. */
    fun onConnected()

    /** Connecting aborted. */
    fun onCancel()

    /** Wifi connection failed. */
    fun onConnectionFailed()
}
