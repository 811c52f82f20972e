/*
 * Produces a diary call for one entry id with the service's authorization header. Selector 0
 * fetches the entry, and every other value shares it. The unchecked cast means M must match the
 * chosen endpoint's response type.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.shared.api.endpoints.ApiDiaryEndpoint

import retrofit2.Call

class DiaryIdCallback<M>(val service: ApiDiaryService, val id: Long, val selector: Int) : ApiRequestCallback<ApiDiaryEndpoint, M> {
    @Suppress("UNCHECKED_CAST")
    override fun createCall(endpoint: ApiDiaryEndpoint): Call<M> = createAnyCall(endpoint) as Call<M>

    fun createAnyCall(endpoint: ApiDiaryEndpoint): Call<*> {
        return when(selector){
            0 -> endpoint.getEntry(service.authorizationHeader, id)
            else -> endpoint.shareEntry(service.authorizationHeader, id)
        }
    }
}
