/*
 * Same pattern for a Dti4 product model: one Retrofit call against the connected-product endpoint,
 * chosen by operation code.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.data.models.connectivity.dti4.Dti4ApiModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint
import retrofit2.Call

/**
 * Create Call for given model
 *
 */
class Dti4EntryCallback<M>(
    val service: ApiConnService,
    val model: Dti4ApiModel,
    val operation: Int
) : ApiRequestCallback<ApiConnectedProductEndpoint, M> {
    /**
     * Erasure makes this cast unchecked, so it cannot fail at this point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createCall(target: ApiConnectedProductEndpoint): Call<M> = createAnyCall(target) as Call<M>

    fun createAnyCall(target: ApiConnectedProductEndpoint): Call<*> {
        // 0 updates the product identified by model.id; any other code creates a new one.
        return when (operation) {
            0 -> target.updateDti4Product(
                service.authorizationHeader,
                model.id,
                model
            )
            // default CreateEntry
            else -> target.createDti4Product(service.authorizationHeader, model)
        }
    }
}
