package selteria

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.selteria.api.ApiSelteRiaEndpoint
import de.melledor.spo.hunting.selteria.api.services.SelteRiaApiService
import retrofit2.Call

/**
 * Builds a request for the list of hunting grounds; [kind] 0 loads own grounds, any other value shared ones.
 */
class SelteRiaCallback<M>(val service: SelteRiaApiService, val kind: Int) : ApiRequestCallback<ApiSelteRiaEndpoint, M> {

    @Suppress("UNCHECKED_CAST")
    override fun createCall(argument: ApiSelteRiaEndpoint): Call<M> {
        val endpoint = argument
        // Only 0 loads own grounds. Any other value, e.g. 1 or -1, loads shared ones, and both
        // send the authorization header.
        return when (kind) {
            0 -> endpoint.getGrounds(service.authorizationHeader)
            else -> endpoint.getSharedGrounds(service.authorizationHeader)
        } as Call<M>
    }
}
