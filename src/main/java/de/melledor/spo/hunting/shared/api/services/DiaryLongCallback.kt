/*
 * Maps a selector to one of six id-based diary calls, each sent with the service's authorization
 * header and the nullable id passed through unchanged. Selectors 0 to 4 delete, unfavorite,
 * favorite, like or unlike an entry. Any other value deletes a diary group, so selector 7 calls
 * deleteDiaryGroup.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.shared.api.endpoints.ApiDiaryEndpoint

import retrofit2.Call

class DiaryLongCallback<M>(val service: ApiDiaryService, val id: Long?, val selector: Int) : ApiRequestCallback<ApiDiaryEndpoint, M> {
    @Suppress("UNCHECKED_CAST")
    override fun createCall(endpoint: ApiDiaryEndpoint): Call<M> = createAnyCall(endpoint) as Call<M>

    fun createAnyCall(endpoint: ApiDiaryEndpoint): Call<*> {
        return when(selector) {
            0 -> endpoint.deleteEntry(service.authorizationHeader, id)
            1 -> endpoint.removeFavoriteEntry(service.authorizationHeader, id)
            2 -> endpoint.addFavoriteEntry(service.authorizationHeader, id)
            3 -> endpoint.likeSharedEntry(service.authorizationHeader, id)
            4 -> endpoint.unlikeSharedEntry(service.authorizationHeader, id)
            else -> endpoint.deleteDiaryGroup(service.authorizationHeader, id)
        }
    }
}
