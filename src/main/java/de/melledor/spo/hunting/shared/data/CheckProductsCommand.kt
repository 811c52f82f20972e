/*
 * Asks the database settings API for product data. The last saved product timestamp and the app
 * version name are sent along. The result is passed through a ServiceCallbackDispatcher tagged
 * with the products download type.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.shared.api.services.ServiceCallbackDispatcher
import org.jdeferred.Promise

/**
 * Command to send product check updates to the API.
 */
internal class CheckProductsCommand(
    private val receiver: AssetsUpdater
) : (Unit) -> Promise<*, *, *> {
    /**
     * Invokes the action.
     */
    @Suppress("UNCHECKED_CAST")
    operator override fun invoke(input: Unit): Promise<*, *, *> {
        val savedTimestamp = receiver.preferenceHelper.getLong("product_db_timestamp")
        // This uses the getDbSettingsB variant. The riflescope command uses getDbSettings and the
        // ammunition command uses getDbSettingsC.
        return (receiver.apiDbSettingsService.getDbSettingsB(savedTimestamp, AssetsUpdater.getVersionName()) as Promise<Any, Any, Any>)
                .then(ServiceCallbackDispatcher(AssetsDownloadType.products))
    }
}
