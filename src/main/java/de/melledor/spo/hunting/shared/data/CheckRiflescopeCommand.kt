/*
 * Asks the database settings API for riflescope data. The last saved riflescope timestamp and the
 * app version name are sent along. The result is passed through a ServiceCallbackDispatcher tagged
 * with the riflescopes download type.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.shared.api.services.ServiceCallbackDispatcher
import org.jdeferred.Promise

/**
 * Command to send riflescope check updates to the API.
 */
internal class CheckRiflescopeCommand(
    private val receiver: AssetsUpdater
) : (Unit) -> Promise<*, *, *> {
    /**
     * Invokes the action.
     */
    @Suppress("UNCHECKED_CAST")
    operator override fun invoke(input: Unit): Promise<*, *, *> {
        val savedTimestamp = receiver.preferenceHelper.getLong("riflescopes_db_timestamp")
        // The timestamp comes from the riflescopes_db_timestamp key, which is separate from the
        // keys used by the product and ammunition commands.
        return (receiver.apiDbSettingsService.getDbSettings(savedTimestamp, AssetsUpdater.getVersionName()) as Promise<Any, Any, Any>)
                .then(ServiceCallbackDispatcher(AssetsDownloadType.riflescopes))
    }
}
