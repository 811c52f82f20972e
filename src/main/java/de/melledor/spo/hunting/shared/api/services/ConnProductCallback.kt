/*
 * Builds the call that saves a Tokio connected-product model with the service's authorization
 * header. Selector 0 updates the entry addressed by model.id, and any other value creates a new
 * one. createCall casts the wildcard result to Call<M> without a check.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.data.models.connectivity.tokio.TokioApiModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint

import retrofit2.Call

class ConnProductCallback<M>(val service: ApiConnService, val model: TokioApiModel, val selector: Int) : ApiRequestCallback<ApiConnectedProductEndpoint, M> {
    @Suppress("UNCHECKED_CAST")
    override fun createCall(endpoint: ApiConnectedProductEndpoint): Call<M> = createAnyCall(endpoint) as Call<M>

    fun createAnyCall(endpoint: ApiConnectedProductEndpoint): Call<*> {
        return when(selector){
            0 -> endpoint.updateTokioProduct(service.authorizationHeader, model.id, model)
            else -> endpoint.createTokioProduct(service.authorizationHeader, model)
        }
    }
}
