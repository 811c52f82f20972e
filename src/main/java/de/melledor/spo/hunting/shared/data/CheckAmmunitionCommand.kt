/*
 * Asks the database settings API for ammunition data. The last saved ammunition timestamp and the
 * app version name are sent along. The result is passed through a ServiceCallbackDispatcher tagged
 * with the ammunition download type.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.shared.api.services.ServiceCallbackDispatcher
import org.jdeferred.Promise

/**
 * Command to send ammunition check updates to the API.
 */
internal class CheckAmmunitionCommand(
    private val receiver: AssetsUpdater
) : (Unit) -> Promise<*, *, *> {
    /**
     * Invokes the action.
     */
    @Suppress("UNCHECKED_CAST")
    operator override fun invoke(input: Unit): Promise<*, *, *> {
        val savedTimestamp = receiver.preferenceHelper.getLong("ammunition_db_timestamp")
        // The cast to Promise<Any, Any, Any> gives then concrete type arguments, so the dispatcher
        // can be chained onto the service result.
        return (receiver.apiDbSettingsService.getDbSettingsC(savedTimestamp, AssetsUpdater.getVersionName()) as Promise<Any, Any, Any>)
                .then(ServiceCallbackDispatcher(AssetsDownloadType.ammunition))
    }
}
