/*
 * Builds an id-based my-products call with the service's authorization header. Selector 0 deletes
 * the product, 1 unlikes a shared product, and any other value likes it, so selector 2 and
 * selector -1 both call likeSharedProduct. The nullable id is forwarded as given.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.shared.api.endpoints.ApiMyProductsEndpoint

import retrofit2.Call

class MyProductIdCallback<M>(val service: ApiMyProductService, val id: Long?, val selector: Int) : ApiRequestCallback<ApiMyProductsEndpoint, M> {
    @Suppress("UNCHECKED_CAST")
    override fun createCall(endpoint: ApiMyProductsEndpoint): Call<M> = createAnyCall(endpoint) as Call<M>

    fun createAnyCall(endpoint: ApiMyProductsEndpoint): Call<*> {
        return when(selector) {
            0 -> endpoint.deleteProduct(service.authorizationHeader, id)
            1 -> endpoint.unlikeSharedProduct(service.authorizationHeader, id)
            else -> endpoint.likeSharedProduct(service.authorizationHeader, id)
        }
    }
}
