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
    operator override fun invoke(input: Unit): Promise<*, *, *> {
        // The stored count is sent as the index in the Delhi update check.
        val delhiIndex = receiver.delhiSharedPreferences.getCount()
        // The dispatcher's Delhi type decides how the response is handled.
        return receiver.apiConnService.checkUpdateDelhi(delhiIndex, AssetsUpdater.getVersionName())
                .then(ServiceCallbackDispatcher(AssetsDownloadType.connectivityDelhi))
    }
}
