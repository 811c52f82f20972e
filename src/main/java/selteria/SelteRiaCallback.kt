package selteria

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.selteria.api.ApiSelteRiaEndpoint
import de.melledor.spo.hunting.selteria.api.services.SelteRiaApiService
import retrofit2.Call

/**
 * Builds a request for the list of hunting grounds; [kind] 0 loads own grounds, any other value shared ones.
 */
class SelteRiaCallback(val service: SelteRiaApiService, val kind: Int) : ApiRequestCallback {

    override fun createCall(argument: Any?): Call<*> {
        val endpoint = argument as ApiSelteRiaEndpoint
        // Only 0 loads own grounds. Any other value, e.g. 1 or -1, loads shared ones, and both
        // send the authorization header.
        return when (kind) {
            0 -> endpoint.getGrounds(service.authorizationHeader)
            else -> endpoint.getSharedGrounds(service.authorizationHeader)
        }
    }
}
