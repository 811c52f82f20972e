/*
 * Saves a DiaryApiModel through the diary endpoint. Selector 0 creates an entry from the model,
 * and any other value updates the entry addressed by model.id. Because the cast to Call<M> is
 * unchecked under erasure, a wrong M shows up only when the response is used.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiDiaryEndpoint

import retrofit2.Call

class DiaryModelCallback<M>(val service: ApiDiaryService, val model: DiaryApiModel, val selector: Int) : ApiRequestCallback<ApiDiaryEndpoint, M> {
    @Suppress("UNCHECKED_CAST")
    override fun createCall(endpoint: ApiDiaryEndpoint): Call<M> = createAnyCall(endpoint) as Call<M>

    fun createAnyCall(endpoint: ApiDiaryEndpoint): Call<*> {
        return when(selector){
            0 -> endpoint.createEntry(service.authorizationHeader, model)
            else -> endpoint.updateEntry(service.authorizationHeader, model.id, model)
        }
    }
}
