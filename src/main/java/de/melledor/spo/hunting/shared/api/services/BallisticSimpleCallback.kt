/*
 * Chooses between two ballistic calls that take only the service's authorization header, by
 * operation code.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.shared.api.endpoints.ApiBallisticEndpoint
import retrofit2.Call

/**
 * Create a simple call
 *
 */
class BallisticSimpleCallback<M>(val service: ApiBallisticService, val operation: Int) :
    ApiRequestCallback<ApiBallisticEndpoint, M> {


    @Suppress("UNCHECKED_CAST")

    override fun createCall(target: ApiBallisticEndpoint): Call<M> = createAnyCall(target) as Call<M>


    fun createAnyCall(target: ApiBallisticEndpoint): Call<*> {
        // Code 0 fetches groups; every other value falls through to get, so an unknown code still
        // issues a request.
        return when (operation) {
            0 -> target.getGroups(service.authorizationHeader)

            // default is get
            else -> target.get(service.authorizationHeader)
        }
    }
}
