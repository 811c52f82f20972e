package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.shared.api.endpoints.ApiDiaryEndpoint

import retrofit2.Call

class DiaryQueryCallback(val service: ApiDiaryService, val selector: Int) : ApiRequestCallback<ApiDiaryEndpoint> {
    override fun createCall(endpoint: ApiDiaryEndpoint): Call<*> {
        // Selector 0 calls get; any other value loads the diary groups instead.
        return when(selector){
            0 -> endpoint.get(service.authorizationHeader)
            else -> endpoint.getDiaryGroups(service.authorizationHeader)
        }
    }
}
