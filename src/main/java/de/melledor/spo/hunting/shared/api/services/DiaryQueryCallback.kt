/*
 * Builds a diary query that takes only the service's authorization header. Selector 0 calls get,
 * and any other value fetches diary groups. createCall narrows the wildcard call to Call<M>
 * without a check.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.shared.api.endpoints.ApiDiaryEndpoint

import retrofit2.Call

class DiaryQueryCallback<M>(val service: ApiDiaryService, val selector: Int) : ApiRequestCallback<ApiDiaryEndpoint, M> {
    @Suppress("UNCHECKED_CAST")
    override fun createCall(endpoint: ApiDiaryEndpoint): Call<M> = createAnyCall(endpoint) as Call<M>

    fun createAnyCall(endpoint: ApiDiaryEndpoint): Call<*> {
        return when(selector){
            0 -> endpoint.get(service.authorizationHeader)
            else -> endpoint.getDiaryGroups(service.authorizationHeader)
        }
    }
}
