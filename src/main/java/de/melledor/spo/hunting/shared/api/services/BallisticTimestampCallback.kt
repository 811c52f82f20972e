/*
 * Maps an operation code to one of six ballistic calls that each send the service's authorization
 * header and the timestamp, which may be null and is passed on as is.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.shared.api.endpoints.ApiBallisticEndpoint
import retrofit2.Call

/**
 * Create Call for a given timestamp
 *
 */
class BallisticTimestampCallback<M>(
    val service: ApiBallisticService, val timestamp: Long?, val operation: Int
) : ApiRequestCallback<ApiBallisticEndpoint, M> {
    @Suppress("UNCHECKED_CAST")
    override fun createCall(target: ApiBallisticEndpoint): Call<M> = createAnyCall(target) as Call<M>

    fun createAnyCall(target: ApiBallisticEndpoint): Call<*> {
        // Codes 0 to 4 are explicit; any other value, e.g. 5 or -1, deletes a group, so a mistyped
        // code becomes a delete.
        return when (operation) {
            0 -> target.getEntry(service.authorizationHeader, timestamp)
            1 -> target.addFavorite(service.authorizationHeader, timestamp)
            2 -> target.removeFavorite(service.authorizationHeader, timestamp)
            3 -> target.likeSharedEntry(service.authorizationHeader, timestamp)
            4 -> target.unlikeSharedEntry(service.authorizationHeader, timestamp)

            // default is delete group
            else -> target.deleteGroup(service.authorizationHeader, timestamp)
        }
    }
}
