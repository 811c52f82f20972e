/*
 * A service contract: register, unregister, and initialize with a SignalR HubConnection.
 */
package de.melledor.spo.hunting.shared.hub.interfaces.services

import com.microsoft.signalr.HubConnection

interface IHubService {
    fun register()
    fun unregister()
    fun initialize(connection: HubConnection)
}
