/*
 * Builds the Retrofit call that saves one Shanghai model, with the service's authorization header
 * read when createCall runs.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiApiModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint

import retrofit2.Call

class ShanghaiEntryCallback<M>(
    private val service: ApiConnService,
    private val model: ShanghaiApiModel,
    private val mode:Int
) : ApiRequestCallback<ApiConnectedProductEndpoint, M> {
    @Suppress("UNCHECKED_CAST")
    override fun createCall(endpoint: ApiConnectedProductEndpoint): Call<M> = createAnyCall(endpoint) as Call<M>

    fun createAnyCall(endpoint: ApiConnectedProductEndpoint): Call<*> {
        return when(mode){
            // Mode 0 updates the entry addressed by model.id. Any other mode creates a new entry,
            // posting the whole model as the body.
            0 -> endpoint.updateShanghaiProduct(service.authorizationHeader, model.id, model)
            else -> endpoint.createShanghaiProduct(service.authorizationHeader, model)
        }
    }
}
