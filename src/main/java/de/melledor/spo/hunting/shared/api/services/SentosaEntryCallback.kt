/*
 * Builds the Retrofit call that saves one Sentosa model, authorized with the header the service
 * holds when createCall runs.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.data.models.connectivity.sentosa.SentosaApiModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint

import retrofit2.Call

class SentosaEntryCallback<M>(
    private val service: ApiConnService,
    private val model: SentosaApiModel,
    private val mode:Int
) : ApiRequestCallback<ApiConnectedProductEndpoint, M> {
    @Suppress("UNCHECKED_CAST")
    override fun createCall(endpoint: ApiConnectedProductEndpoint): Call<M> = createAnyCall(endpoint) as Call<M>

    fun createAnyCall(endpoint: ApiConnectedProductEndpoint): Call<*> {
        return when(mode){
            // Here mode 0 creates, and any other mode updates the entry addressed by model.id.
            // This is the reverse of the Delhi, Shanghai and Victory callbacks, so callers must
            // pass the mode that matches this class.
            0 -> endpoint.createSentosaProduct(service.authorizationHeader, model)
            else -> endpoint.updateSentosaProduct(service.authorizationHeader, model.id, model)
        }
    }
}
