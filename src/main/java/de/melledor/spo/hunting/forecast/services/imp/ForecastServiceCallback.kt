/*
 * Builds a Retrofit call for a single item and recovers from its failure, with kind choosing the
 * request. createCall casts owner and api to the service and endpoint types that match kind, then
 * passes the service's authorization header along with itemId. recover instead casts owner to
 * ForecastServiceImp. For a network error, it updates that service's location cache and returns
 * true.
 */
package de.melledor.spo.hunting.forecast.services.imp

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.data.promise.RecoveryCallback
import de.melledor.spo.hunting.shared.api.endpoints.ApiBallisticEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiLocationEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiMyProductsEndpoint
import de.melledor.spo.hunting.shared.api.services.ApiBallisticService
import de.melledor.spo.hunting.shared.api.services.ApiLocationService
import de.melledor.spo.hunting.shared.api.services.ApiMyProductService
import java.io.IOException
import retrofit2.Call

class ForecastServiceCallback(val kind: Int, val itemId: Long, val owner: Any) : RecoveryCallback<Boolean?, Any?>, ApiRequestCallback<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun createCall(api: Any?): Call<Any?> {

        // Kind 1 shares a ballistic entry, 2 deletes a location, and any other value, including 0
        // or a negative number, shares a product. owner and api must match the chosen branch, or
        // the cast throws ClassCastException.
        when(kind) {
            1 -> {
                val service: ApiBallisticService = owner as ApiBallisticService
                val endpoint: ApiBallisticEndpoint = api as ApiBallisticEndpoint
                return endpoint.shareEntry(service.authorizationHeader, itemId) as Call<Any?>
            }
            2 -> {
                val service: ApiLocationService = owner as ApiLocationService
                val endpoint: ApiLocationEndpoint = api as ApiLocationEndpoint
                return endpoint.deleteLocation(service.authorizationHeader, itemId) as Call<Any?>
            }
            else -> {
                val service: ApiMyProductService = owner as ApiMyProductService
                val endpoint: ApiMyProductsEndpoint = api as ApiMyProductsEndpoint
                return endpoint.shareProduct(service.authorizationHeader, itemId) as Call<Any?>
            }
        }

    }

    override fun recover(e: Any?): Boolean? {
        val service: ForecastServiceImp = owner as ForecastServiceImp
        val throwable: Throwable = e as Throwable
        // Only network failures are recovered from; everything else is rethrown
        return if (throwable is IOException) {
            // The entry for itemId is flagged in the location cache before true is returned, so an
            // IOException ends as a true result.
            service.locationCache.updateLocation(itemId, true)
            true
        } else {
            throw throwable
        }
    }

}
