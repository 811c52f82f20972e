/*
 * Builds the offline sync payload for connected products from the local Couchbase Lite cache, and
 * can also clear that cache. data() lists every document of this cache group and keeps those whose
 * documentType is connectivity.entry. It rebuilds each one as a ConnectedProductApiModel through
 * CacheHelper and sorts it by its runtime subtype into a per-product sync model. Within that sync
 * model, each entry lands in exactly one of the deleted, created or updated lists. A product's
 * sync model stays null on the result unless at least one entry of that type was found.
 */
package de.melledor.spo.hunting.connectivity.data.cache

import cache.helpers.DocumentLister
import com.couchbase.lite.Database
import com.couchbase.lite.Document
import de.melledor.spo.hunting.connectivity.data.cache.interfaces.ICPOfflineCache
import de.melledor.spo.hunting.connectivity.models.api.sync.ConnectedProductsSyncApiModel
import de.melledor.spo.hunting.connectivity.models.api.sync.DelhiSyncModel
import de.melledor.spo.hunting.connectivity.models.api.sync.Dti4SyncModel
import de.melledor.spo.hunting.connectivity.models.api.sync.KingstonSyncModel
import de.melledor.spo.hunting.connectivity.models.api.sync.SentosaSyncModel
import de.melledor.spo.hunting.connectivity.models.api.sync.SingapurSyncModel
import de.melledor.spo.hunting.connectivity.models.api.sync.TokioSyncModel
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiApiModel
import de.melledor.spo.hunting.data.models.connectivity.dti4.Dti4ApiModel
import de.melledor.spo.hunting.data.models.connectivity.sentosa.SentosaApiModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.data.models.connectivity.singapur.SingapurApiModel
import de.melledor.spo.hunting.data.models.connectivity.tokio.TokioApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.helpers.CacheHelper
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import de.melledor.spo.hunting.shared.extensions.propertyIs
import javax.inject.Inject

/**
 * Gets its database access and query helpers from CacheGroup through the injected CacheDbProvider,
 * and this same instance is what data() passes to DocumentLister.
 */
class CPOfflineCache @Inject constructor(dbProvider: CacheDbProvider) :
    CacheGroup<ConnectedProductApiModel>(dbProvider), ICPOfflineCache {

    override fun clear() {
        // Deletes the documents matched by a filtered query on the connectivity.entry document
        // type combined with the condition that offline is true.
        removeQueryResults(createFilteredQuery("connectivity.entry", "offline".propertyIs(true)))
    }

    override fun data(): ConnectedProductsSyncApiModel {
        val dataModel = ConnectedProductsSyncApiModel()
        // A null list skips the loop entirely, so the result is an empty
        // ConnectedProductsSyncApiModel; null elements inside the list are skipped one by one
        // below.
        val documents: List<Document?>? = DocumentLister.listDocuments(this)
        if (documents != null) {
            for (document in documents) {
                val map = document?.toMap()
                // Only connected product entries are synced
                if (map != null && map["documentType"] == "connectivity.entry") {
                    // The cast throws ClassCastException if createEntry yields anything that is
                    // not a ConnectedProductApiModel, and the concrete subtype it returns decides
                    // the branch of the when below.
                    val entry = CacheHelper.createEntry(ConnectedProductApiModel::class.java, map) as ConnectedProductApiModel

                    when (entry) {
                        is SingapurApiModel -> {
                            // Reuses the sync model already stored for this product, so every
                            // Singapur entry in the loop collects into the same lists; the
                            // assignment after the add stores it on the first hit.
                            val syncModel = dataModel.singapur ?: SingapurSyncModel()

                            // The order of checks matters because deleted wins over a negative id:
                            // deleted=false with id=-3 goes to created with its id set to 0, while
                            // deleted=true with id=-3 goes to deleted and keeps -3; any entry that
                            // is not deleted and has an id of 0 or more goes to updated.
                            when {
                                entry.deleted -> syncModel.deleted
                                entry.id < 0 -> {
                                    entry.id = 0L
                                    syncModel.created
                                }
                                else -> syncModel.updated
                            }.add(entry)

                            dataModel.singapur = syncModel
                        }
                        is Dti4ApiModel -> {
                            val syncModel = dataModel.dti4 ?: Dti4SyncModel()

                            when {
                                entry.deleted -> syncModel.deleted
                                entry.id < 0 -> {
                                    entry.id = 0L
                                    syncModel.created
                                }
                                else -> syncModel.updated
                            }.add(entry)

                            dataModel.dti4 = syncModel
                        }
                        is DelhiApiModel -> {
                            val syncModel = dataModel.delhi ?: DelhiSyncModel()

                            when {
                                entry.deleted -> syncModel.deleted
                                entry.id < 0 -> {
                                    entry.id = 0L
                                    syncModel.created
                                }
                                else -> syncModel.updated
                            }.add(entry)

                            dataModel.delhi = syncModel
                        }
                        is SentosaApiModel -> {
                            val syncModel = dataModel.sentosa ?: SentosaSyncModel()

                            when {
                                entry.deleted -> syncModel.deleted
                                entry.id < 0 -> {
                                    entry.id = 0L
                                    syncModel.created
                                }
                                else -> syncModel.updated
                            }.add(entry)

                            dataModel.sentosa = syncModel
                        }
                        is TokioApiModel -> {
                            val syncModel = dataModel.tokio ?: TokioSyncModel()

                            when {
                                entry.deleted -> syncModel.deleted
                                entry.id < 0 -> {
                                    entry.id = 0L
                                    syncModel.created
                                }
                                else -> syncModel.updated
                            }.add(entry)

                            dataModel.tokio = syncModel
                        }
                        else -> {
                            val syncModel = dataModel.kingston ?: KingstonSyncModel()

                            when {
                                entry.deleted -> syncModel.deleted
                                entry.id < 0 -> {
                                    entry.id = 0L
                                    syncModel.created
                                }
                                else -> syncModel.updated
                            }.add(entry)

                            dataModel.kingston = syncModel
                        }
                    }
                }
            }
        }

        return dataModel
    }
}
