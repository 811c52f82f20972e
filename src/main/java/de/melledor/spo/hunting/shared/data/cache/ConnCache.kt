/*
 * Caches connected product models in the connectivity.entry group and keeps a CacheBuffer whose
 * loader reads the full list back through getProducts. Every write goes through saveProduct with
 * the flag fixed at true, and updateProduct reuses that path. clear removes the whole group and
 * then zeroes the buffer's last fetch time, so the two stay in step.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider

import javax.inject.Inject

class ConnCache @Inject constructor(cacheDbProvider: CacheDbProvider) :
    CacheGroup<ConnectedProductApiModel>(cacheDbProvider), IConnCache {
    /**
     * Assigned in the init block; its loader lambda calls getProducts, so the buffered list is
     * read from the database group, not kept separately.
     */
    override val buffer: CacheBuffer<List<ConnectedProductApiModel>>
    override fun clear() {
        removeQueryResults(createQuery("connectivity.entry", null, null, false))
        // Zeroed only after the stored rows are removed, so the buffer's fetch time no longer
        // refers to data that is gone.
        buffer.lastFetchMillis = 0L
    }

    override fun updateProduct(product: ConnectedProductApiModel) {
        saveProduct(product)
    }

    override fun getProducts(): List<ConnectedProductApiModel> {
        // Int.MAX_VALUE as the page size makes this the full, date-sorted list.
        return getProductsPage(Int.MAX_VALUE)
    }

    override fun getProductsPage(limit: Int): List<ConnectedProductApiModel> {
        return queryEntries(
            createQuery("connectivity.entry", limit, "date", true),
            ConnectedProductApiModel::class.java
        )
    }

    override fun getProductById(id: Long): ConnectedProductApiModel? {
        // The Long id is given to getEntry as its decimal string, e.g. 42 becomes "42".
        return super.getEntry("connectivity.entry", id.toString(), ConnectedProductApiModel::class.java)
    }

    override fun saveProduct(product: ConnectedProductApiModel) {
        // The flag is the constant true here, whereas the data screen caches pass each model's
        // offline value.
        super.storeEntryFlagged(product, true)
    }

    init {
        buffer = CacheBuffer<List<ConnectedProductApiModel>> { getProducts() }
    }
}
