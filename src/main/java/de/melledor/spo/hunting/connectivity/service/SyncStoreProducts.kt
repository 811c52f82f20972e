package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel

internal class SyncStoreProducts (private val service: ConnectedProductsService) : (List<ConnectedProductApiModel>) -> List<ConnectedProductApiModel> {
    override fun invoke(products: List<ConnectedProductApiModel>): List<ConnectedProductApiModel> {
        // Clear the connection cache first so entries from earlier runs are not kept next to this
        // fresh product list.
        service.connCache.apply {
            clear()
            storeAll(products)
        }

        // Returns what connCache holds after storing, not the input list itself.
        return service.connCache.getProducts()
    }

}
