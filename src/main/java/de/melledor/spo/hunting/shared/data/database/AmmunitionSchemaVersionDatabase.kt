/*
 * Stores and reads the ammunition schema version in the cache database as a single document. That
 * document has the fixed id schema_version and the documentType ballistic.ammunition.version, and
 * its model field holds the JSON of an AmmunitionSchemaVersionModel. setSchemaVersion writes it
 * inside a batch and blocks until the write settles; getSchemaVersion queries by documentType and
 * parses the JSON back.
 */
package de.melledor.spo.hunting.shared.data.database

import com.couchbase.lite.CouchbaseLiteException
import com.couchbase.lite.MutableDocument
import com.google.gson.Gson
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmunitionSchemaVersionModel
import de.melledor.spo.hunting.shared.data.database.common.DatabaseGroup
import de.melledor.spo.hunting.shared.data.database.common.IDatabaseEntry
import de.melledor.spo.hunting.shared.data.database.interfaces.ICacheAmmunitionSchemaVersionDatabase
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import de.melledor.spo.hunting.shared.extensions.propertyHasValue
import de.melledor.spo.hunting.shared.extensions.queryWhere
import de.melledor.spo.hunting.shared.extensions.toValueMap
import org.jdeferred.impl.DeferredObject
import timber.log.Timber

class AmmunitionSchemaVersionDatabase(db: CacheDbProvider) :
    DatabaseGroup<AmmunitionSchemaVersionModel>(db), ICacheAmmunitionSchemaVersionDatabase {

    override fun getSchemaVersion(): Int {
            val where = "documentType" propertyHasValue "ballistic.ammunition.version"
            val query = database
                .queryWhere(
                    where,
                    null,
                    100,
                    null,
                    null,
                    where
                )

            val values: ArrayList<IDatabaseEntry> = ArrayList()
            val gson = Gson()
            // Only CouchbaseLiteException is caught here; it is logged, and the method falls
            // through to the empty-result rules below.
            try {
                query.execute().forEach {
                    it.toValueMap()?.let { item ->
                        values.add(
                            gson.fromJson(
                                item["model"] as String?,
                                AmmunitionSchemaVersionModel::class.java
                            )
                        )
                    }
                }
            } catch (err: CouchbaseLiteException) {
                Timber.e(err.message)
            }

            // With no version document, -1 means the database holds no documents at all and 0
            // means it holds other documents. Otherwise the first match's text is parsed, so a
            // stored text of 2 returns 2 and non-numeric text throws.
            return if (values.isEmpty()) {
                if (database.count <= 0) -1 else 0
            } else {
                (values[0] as AmmunitionSchemaVersionModel).text.toInt()
            }
        }

    override fun setSchemaVersion(value: Int) {
        val entries = listOf(AmmunitionSchemaVersionModel(value))
        Timber.d("Storing documents in database")
        // Resolved after the batch's saves and rejected on a CouchbaseLiteException; waitSafely
        // then blocks the caller until it settles.
        val deferred = DeferredObject<Void?, Throwable, Void?>()
        try {
            database.inBatch {
                entries.forEach { entry ->
                    val document = MutableDocument(describeEntry(entry))
                    document.setString("documentType", "ballistic.ammunition.version")
                    document.setString("model", Gson().toJson(entry))
                    database.save(document)
                }
                deferred.resolve(null)
            }
        } catch (err: CouchbaseLiteException) {
            Timber.d("database save: failed")
            deferred.reject(err)
        }
        deferred.waitSafely()
    }

    override fun describeEntry(entry: AmmunitionSchemaVersionModel) = "schema_version"
}
