/*
 * Builds a Retrofit call for one hunting ground id, with kind choosing among fetching, adding or
 * removing a favorite, or deleting, for own or shared grounds. Each request sends the service's
 * authorization header, read at the moment createCall runs, with the id given to the constructor.
 */
package selteria

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.selteria.api.ApiSelteRiaEndpoint
import de.melledor.spo.hunting.selteria.api.services.SelteRiaApiService
import retrofit2.Call

/**
 * Builds a request for the hunting ground with the given id; [kind] selects the endpoint.
 */
class HuntingGroundIdCallback<M>(val service: SelteRiaApiService, val huntingGroundId: Long, val kind: Int) : ApiRequestCallback<ApiSelteRiaEndpoint, M> {

    /**
     * The unchecked cast means the caller's M must match the chosen endpoint's response type,
     * otherwise the mismatch appears only when the body is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createCall(clientT: ApiSelteRiaEndpoint): Call<M> {
        val endpoint = clientT

        // Any kind outside 0 to 6, such as 9 or -1, falls to deleteGround.
        return when (kind) {
            0 -> endpoint.getGround(service.authorizationHeader, huntingGroundId)
            1 -> endpoint.getSharedGround(service.authorizationHeader, huntingGroundId)
            2 -> endpoint.removeFavorite(service.authorizationHeader, huntingGroundId)
            3 -> endpoint.removeSharedFavorite(service.authorizationHeader, huntingGroundId)
            4 -> endpoint.addSharedFavorite(service.authorizationHeader, huntingGroundId)
            5 -> endpoint.addFavorite(service.authorizationHeader, huntingGroundId)
            6 -> endpoint.deleteSharedGround(service.authorizationHeader, huntingGroundId)
            else -> endpoint.deleteGround(service.authorizationHeader, huntingGroundId)
        } as Call<M>
    }
}
