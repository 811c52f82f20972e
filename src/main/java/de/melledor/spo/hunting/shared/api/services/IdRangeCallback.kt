package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.selteria.api.ApiSelteRiaEndpoint
import de.melledor.spo.hunting.selteria.api.services.SelteRiaApiService
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint

import retrofit2.Call

class IdRangeCallback<M>(
    private val service: ApiBaseService,
    private val startId: Long,
    private val endId: Long,
    private val mode:Int
) : ApiRequestCallback<Any, M> {


    /**
     * The mode decides both the endpoint cast and the service cast. Modes 0 and 1 need an
     * ApiConnService, and any other mode needs a SelteRiaApiService. The ID pair is passed
     * in start, end order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createCall(endpoint: Any): Call<M> = createAnyCall(endpoint) as Call<M>

    fun createAnyCall(endpoint: Any): Call<*> {
        return when(mode){
            0 -> ((endpoint as ApiConnectedProductEndpoint).setKingstonBallisticFavourite((service as ApiConnService).authorizationHeader, startId, endId))
            1 -> ((endpoint as ApiConnectedProductEndpoint).setKingstonResultFavourite((service as ApiConnService).authorizationHeader, startId, endId))
            else -> ((endpoint as ApiSelteRiaEndpoint).getSharedJournalEntry((service as SelteRiaApiService).authorizationHeader, startId, endId))

        }


    }
}
