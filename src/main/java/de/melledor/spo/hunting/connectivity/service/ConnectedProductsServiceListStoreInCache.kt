/*
 * Stores a list of API models in the service's connCache and returns what the cache then reports
 * from getProducts.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel

class ConnectedProductsServiceListStoreInCache(private val service: ConnectedProductsService): (List<Any?>) -> Any? {
    override fun invoke(list1: List<Any?>): Any? {
        // The cast is unchecked because of type erasure, so a list holding other element types is
        // not rejected here and fails only where an element is used as ConnectedProductApiModel.
        @Suppress("UNCHECKED_CAST")
        service.connCache.storeAll(list1 as List<ConnectedProductApiModel>)
        return service.connCache.getProducts()
    }
}
