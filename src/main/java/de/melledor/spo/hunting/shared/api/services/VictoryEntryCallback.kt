/*
 * Builds the Retrofit call that saves one Victory model through the Kingston create and update
 * methods, authorized by the service's current header.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.data.models.connectivity.victory.VictoryApiModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint

import retrofit2.Call

class VictoryEntryCallback<M>(
    private val service: ApiConnService,
    private val model: VictoryApiModel,
    private val mode:Int
) : ApiRequestCallback<ApiConnectedProductEndpoint, M> {
    @Suppress("UNCHECKED_CAST")
    override fun createCall(endpoint: ApiConnectedProductEndpoint): Call<M> = createAnyCall(endpoint) as Call<M>

    fun createAnyCall(endpoint: ApiConnectedProductEndpoint): Call<*> {
        return when(mode){
            // Mode 0 updates the entry addressed by model.id, and any other mode creates one. This
            // matches the Delhi and Shanghai callbacks rather than Sentosa.
            0 -> endpoint.updateKingstonProduct(service.authorizationHeader, model.id, model)
            else -> endpoint.createKingstonProduct(service.authorizationHeader, model)
        }
    }
}
