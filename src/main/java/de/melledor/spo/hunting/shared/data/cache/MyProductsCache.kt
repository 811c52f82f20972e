/*
 * Caches products of type "products.entry" through CacheGroup, read highest date first. A private
 * CacheBuffer over getAll is reached through getBuffer. updateProduct stores one product with
 * flagged set to true. clear deletes every product of the type and sets the buffer's
 * lastFetchMillis to 0.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.products.models.api.MPProductApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMPCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

class MyProductsCache @Inject constructor(dbProvider: CacheDbProvider) : CacheGroup<MPProductApiModel>(dbProvider), IMPCache {

    private val cacheBuffer: CacheBuffer<List<MPProductApiModel>> = CacheBuffer { getAll() }

    override fun getBuffer(): CacheBuffer<List<MPProductApiModel>> = cacheBuffer

    override fun clear() {
        val deleteQuery = createQuery("products.entry", null, null, false)
        removeQueryResults(deleteQuery)
        cacheBuffer.lastFetchMillis = 0L
    }

    override fun saveProduct(model: MPProductApiModel) {
        removeEntryFlagged(model, flagged = true)
    }

    override fun getAll(): MutableList<MPProductApiModel> {
        // Int.MAX_VALUE sets no practical limit, so every cached product comes back.
        return getPage(Int.MAX_VALUE)
    }

    override fun getPage(size: Int): MutableList<MPProductApiModel> {
        val selectQuery = createQuery("products.entry", size, "date", true)
        return queryEntries(selectQuery, MPProductApiModel::class.java)
    }

    override fun updateProduct(model: MPProductApiModel) {
        storeEntryFlagged(model, flagged = true)
    }
}
