/*
 * Uses one String argument two ways: createCall sends it to a device or user endpoint picked by
 * the operation code, and pipeDone writes it as product number onto a piped firmware result.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductDti4Endpoints
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductSingapurEndpoints
import de.melledor.spo.hunting.shared.api.endpoints.ApiUserEndpoint
import org.jdeferred.DonePipe
import org.jdeferred.Promise
import retrofit2.Call

/**
 * Create a call for a String argument, or set it as product number on a piped firmware model
 *
 */
class ConnectivityStringCallback(val argument: String, val operation: Int) : ApiRequestCallback<Any, Any?>, DonePipe<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun createCall(target: Any): Call<Any?> = createAnyCall(target) as Call<Any?>

    fun createAnyCall(target: Any): Call<*> {
        // Any code other than 0 to 5 sends argument unchanged to getPrivacyPolicy;
        // checkPrivacyPolicy adds "Bearer " itself, so here the string must already carry it.
        return when (operation) {
            // Codes 0, 2 and 3 need a Singapur endpoint, 1, 4 and 5 a Dti4 one; a different target
            // throws ClassCastException.
            0 -> (target as ApiConnectedProductSingapurEndpoints).setDate(argument)
            1 -> (target as ApiConnectedProductDti4Endpoints).setDate(argument)
            2 -> (target as ApiConnectedProductSingapurEndpoints).setSsid(argument)
            3 -> (target as ApiConnectedProductSingapurEndpoints).setPassword(argument)
            4 -> (target as ApiConnectedProductDti4Endpoints).setSsid(argument)
            5 -> (target as ApiConnectedProductDti4Endpoints).setPassword(argument)
            // default checks the privacy policy
            else -> (target as ApiUserEndpoint).getPrivacyPolicy(argument)
        }
    }

    override fun pipeDone(result: Any?): Promise<Any?, Any?, Any?> {
        // Every branch does the same: a null result resolves null, a firmware model is changed in
        // place and passed on, any other type throws.
        return when (operation) {
            7 -> Deferred<Any?, Any?, Any?>().resolve((result as SyncCPFirmwareApiModel?)?.apply { productNumber = argument })
            8 -> Deferred<Any?, Any?, Any?>().resolve((result as SyncCPFirmwareApiModel?)?.apply { productNumber = argument })
            // default
            else -> Deferred<Any?, Any?, Any?>().resolve((result as SyncCPFirmwareApiModel?)?.apply { productNumber = argument })
        }
    }
}
