/*
 * Asks the connectivity API for Delhi firmware information. The count kept in the Delhi
 * preferences is sent as the index, together with the app version name. The reply is passed
 * through a ServiceCallbackDispatcher tagged with the Delhi download type.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.shared.api.services.ServiceCallbackDispatcher
import org.jdeferred.Promise

/**
 * Command to send connectivity check delhi requests to the API.
 */
internal class CheckDelhiCommand(
        private val receiver: AssetsUpdater
) : (Unit) -> Promise<*, *, *> {
    /**
     * Invokes the action.
     */
    @Suppress("UNCHECKED_CAST")
    operator override fun invoke(input: Unit): Promise<*, *, *> {
        val delhiIndex = receiver.delhiPreferences.count
        // The cast turns the service promise into Promise<Any, Any, Any> so the dispatcher can be
        // attached with then.
        return (receiver.apiConnService.getFirmwareInfoE(delhiIndex, AssetsUpdater.getVersionName()) as Promise<Any, Any, Any>)
                .then(ServiceCallbackDispatcher(AssetsDownloadType.connectivityDelhi))
    }
}
