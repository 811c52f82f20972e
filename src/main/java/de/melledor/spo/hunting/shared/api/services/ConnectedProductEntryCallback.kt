/*
 * Builds the call that stores a Singapur product model for the connected-product endpoint, picking
 * update or create from the operation code.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.data.models.connectivity.singapur.SingapurApiModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint
import retrofit2.Call

/**
 * Create Call for given model
 *
 */
class ConnectedProductEntryCallback<M>(
    val service: ApiConnService,
    val model: SingapurApiModel,
    val operation: Int
) : ApiRequestCallback<ApiConnectedProductEndpoint, M> {
    /**
     * Unchecked because of erasure; a mismatched M shows up only when the response is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createCall(target: ApiConnectedProductEndpoint): Call<M> = createAnyCall(target) as Call<M>

    fun createAnyCall(target: ApiConnectedProductEndpoint): Call<*> {
        // Here 0 means update by model.id and everything else creates, the reverse of the
        // ballistic model callback.
        return when (operation) {
            0 -> target.updateSingapurProduct(
                service.authorizationHeader,
                model.id,
                model
            )
            // default CreateEntry
            else -> target.createSingapurProduct(service.authorizationHeader, model)
        }
    }
}
