/*
 * Saves an MPProductApiModel through the my-products endpoint. Selector 0 updates the product
 * addressed by model.id, and any other value creates one from the model. This order is the reverse
 * of the diary model callback, where 0 creates.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.products.models.api.MPProductApiModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiMyProductsEndpoint

import retrofit2.Call

class MyProductModelCallback<M>(val service: ApiMyProductService, val model: MPProductApiModel, val selector: Int) : ApiRequestCallback<ApiMyProductsEndpoint, M> {
    @Suppress("UNCHECKED_CAST")
    override fun createCall(endpoint: ApiMyProductsEndpoint): Call<M> = createAnyCall(endpoint) as Call<M>

    fun createAnyCall(endpoint: ApiMyProductsEndpoint): Call<*> {
        return when(selector){
            0 -> endpoint.updateProduct(service.authorizationHeader, model.id, model)
            else -> endpoint.createProduct(service.authorizationHeader, model)
        }
    }
}
