package de.melledor.spo.hunting.connectivity.workmanager

/**
 * Disconnection scheduler interface. Allows performing Delhi disconnection on the background.
 */
interface IDelhiDisconnectionScheduler {

    /**
     * Disconnects the device with this serial number later, in the background.
     */
    fun scheduleDisconnection(serialNumber: String)

    /**
     * Drops a disconnection that is still waiting.
     */
    fun cancelDisconnection()
}
