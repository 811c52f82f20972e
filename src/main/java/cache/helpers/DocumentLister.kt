/*
 * Collects every document of an offline cache's database by querying all ids and loading each
 * document by its id.
 */
package cache.helpers

import com.couchbase.lite.CouchbaseLiteException
import com.couchbase.lite.Document

import de.melledor.spo.hunting.shared.data.cache.BaseOfflineCache
import de.melledor.spo.hunting.shared.extensions.queryAllIds

import timber.log.Timber

object DocumentLister {
    fun listDocuments(cache: BaseOfflineCache<*>): java.util.ArrayList<Document>? {
        var results: java.util.ArrayList<Document> = ArrayList<Document>()
        try {
            for (row in cache.database.queryAllIds().execute()) {
                // Rows without an id string are skipped.
                val id = row.getString("id") ?: continue
                results.add(cache.database.getDocument(id))
            }
        } catch (e: CouchbaseLiteException) {
            Timber.e("List exception: %s", e.message)
        }
        // An empty result, including one left empty by a query exception, returns null rather than
        // an empty list; a failure partway through keeps the documents already loaded.
        if (results.size > 0) {
            return results
        }
        return null
    }
}
