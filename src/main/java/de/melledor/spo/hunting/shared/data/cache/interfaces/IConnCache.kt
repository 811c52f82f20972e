/*
 * Declares a cache contract for connected product API models. It offers whole-list reads and
 * replacement, paged reads by page number, lookup by Long id, and single-product store, update,
 * save and remove. It also has a clear call and a buffer over the full product list.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer

interface IConnCache {
    fun removeConnectedProduct(product: ConnectedProductApiModel?)

    fun updateProduct(product: ConnectedProductApiModel)

    fun storeConnectedProduct(product: ConnectedProductApiModel?)

    fun getProducts(): List<ConnectedProductApiModel>

    fun storeAll(item: List<ConnectedProductApiModel>)

    fun clear()

    val buffer: CacheBuffer<List<ConnectedProductApiModel>>

    fun getProductsPage(page: Int): List<ConnectedProductApiModel>

    fun getProductById(productId: Long): ConnectedProductApiModel?

    fun saveProduct(product: ConnectedProductApiModel)
}
