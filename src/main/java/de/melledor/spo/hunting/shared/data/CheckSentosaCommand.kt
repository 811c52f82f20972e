/*
 * Requests Sentosa firmware information from the connectivity API for one product number. The
 * reply is handed to a ConnectivityStringCallback, which receives the same product number and the
 * Sentosa download type.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.shared.api.services.ConnectivityStringCallback
import org.jdeferred.Promise

/**
 * Command to send connectivity check sentosa requests to the API.
 */
internal class CheckSentosaCommand(
        private val receiver: AssetsUpdater
) : (String) -> Promise<*, *, *> {
    /**
     * Invokes the action.
     */
    @Suppress("UNCHECKED_CAST")
    operator override fun invoke(input: String): Promise<*, *, *> {
        receiver.sentosaPreferences.getLong(input)
        // The cast to Promise<Any?, Any?, Any?> keeps the type arguments nullable, so then can
        // chain the callback. The input is sent as the last argument.
        return (receiver.apiConnService.getFirmwareInfo(-1L, AssetsUpdater.getVersionName(), input) as Promise<Any?, Any?, Any?>)
                .then(ConnectivityStringCallback(input, AssetsDownloadType.connectivitySentosa))
    }
}
