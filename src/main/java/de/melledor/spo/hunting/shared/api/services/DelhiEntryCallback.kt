/*
 * Builds the Retrofit call that saves one Delhi model, choosing between update and create by mode.
 * The caller supplies the endpoint through createCall, and the authorization header is read from
 * the service when the call is built.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiApiModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint

import retrofit2.Call

class DelhiEntryCallback<M>(
    private val service: ApiConnService,
    private val model: DelhiApiModel,
    private val mode:Int
) : ApiRequestCallback<ApiConnectedProductEndpoint, M> {
    @Suppress("UNCHECKED_CAST")
    override fun createCall(endpoint: ApiConnectedProductEndpoint): Call<M> = createAnyCall(endpoint) as Call<M>

    fun createAnyCall(endpoint: ApiConnectedProductEndpoint): Call<*> {
        return when(mode){
            // Mode 0 updates the entry addressed by model.id. Every other mode, including
            // negatives, creates a new entry with the same model as the body.
            0 -> endpoint.updateDelhiProduct(service.authorizationHeader, model.id, model)
            else -> endpoint.createDelhiProduct(service.authorizationHeader, model)
        }
    }
}
