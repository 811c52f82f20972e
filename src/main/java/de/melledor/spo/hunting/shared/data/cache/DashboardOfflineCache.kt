/*
 * Turns the documents of the cache database into one DashboardSyncModel, sorting each by its
 * documentType into deleted, created or updated lists per kind. The database comes from the
 * injected CacheDbProvider in init. data lists documents through DocumentLister and converts each
 * field map with CacheHelper.createEntry, while clear deletes every document named by the
 * all-documents query. For most kinds the deleted flag wins first, then a negative id is reset to
 * 0 and sent as created, and other ids go to updated. Documents without a documentType, or with
 * one not listed here, are skipped.
 */
package de.melledor.spo.hunting.shared.data.cache

import com.couchbase.lite.CouchbaseLiteException
import com.couchbase.lite.Database
import com.couchbase.lite.Document

import de.melledor.spo.hunting.ballistic.models.api.BallisticApiModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticGroupApiModel
import de.melledor.spo.hunting.connectivity.models.api.sync.DelhiSyncModel
import de.melledor.spo.hunting.connectivity.models.api.sync.Dti4SyncModel
import de.melledor.spo.hunting.connectivity.models.api.sync.KingstonSyncModel
import de.melledor.spo.hunting.connectivity.models.api.sync.SentosaSyncModel
import de.melledor.spo.hunting.connectivity.models.api.sync.SingapurSyncModel
import de.melledor.spo.hunting.connectivity.models.api.sync.TokioSyncModel
import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel
import de.melledor.spo.hunting.dashboard.models.DashboardSyncModel
import de.melledor.spo.hunting.dashboard.models.LocationApiModel
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiApiModel
import de.melledor.spo.hunting.data.models.connectivity.dti4.Dti4ApiModel
import de.melledor.spo.hunting.data.models.connectivity.sentosa.SentosaApiModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.data.models.connectivity.singapur.SingapurApiModel
import de.melledor.spo.hunting.data.models.connectivity.tokio.TokioApiModel
import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.diary.models.api.DiaryGroupApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.products.models.api.MPProductApiModel
import de.melledor.spo.hunting.shared.data.cache.helpers.CacheHelper
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDashboardOfflineCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import de.melledor.spo.hunting.shared.extensions.allDocumentsQuery

import cache.helpers.DocumentLister

import timber.log.Timber

import javax.inject.Inject

class DashboardOfflineCache @Inject constructor(dbProvider: CacheDbProvider) :
    IDashboardOfflineCache {
    /**
     * Set once in init; clear uses it directly, while data hands this cache itself to
     * DocumentLister.
     */
    override val database: Database

    override fun clear() {
        val db = database
        try {
            // Each row of the all-documents query supplies an id; the document is fetched by that
            // id and deleted one at a time.
            for (row in allDocumentsQuery(db).execute()) {
                // Rows without a string id are skipped rather than stopping the whole clear.
                val documentId = row.getString("id") ?: continue
                val docFromId = db.getDocument(documentId)
                db.delete(docFromId)
            }
        } catch (e: CouchbaseLiteException) {
            // A CouchbaseLiteException ends the loop at the failing document and is only logged,
            // so documents after it remain and the caller gets no error.
            Timber.e("Clear exception: %s", e.message)
        }
    }

    override fun data(): DashboardSyncModel {
        // A null list yields the freshly built model unchanged; null documents inside the list are
        // skipped below.
        val docs: List<Document?>? = DocumentLister.listDocuments(this)
        // Filled in place; each document adds to the model's lists, so results pile up across the
        // whole loop.
        val data: DashboardSyncModel = DashboardSyncModel()
        // build model
        if (docs != null) {
            for (document in docs) {
                // toMap gives the raw field map that CacheHelper.createEntry turns into a typed
                // model.
                val doc: Map<String, Any>? = document?.toMap()
                if (doc != null) {
                    // The type checks below are separate ifs, not else-ifs, but a document holds
                    // one documentType value, so at most one branch matches.
                    if (doc["documentType"] != null) {
                        if (doc["documentType"] == "diary.entry") {
                            // The as cast assumes createEntry returns the class asked for on this
                            // documentType.
                            var entry =
                                CacheHelper.createEntry(
                                    DiaryApiModel::class.java,
                                    doc
                                ) as DiaryApiModel
                            // Deleted wins regardless of id; otherwise an id such as -3 is
                            // rewritten to 0 and the entry goes to created, while 0 or any
                            // positive id goes to updated.
                            if (entry.deleted) data.diary.deleted.add(entry) else {
                                if (entry.id < 0L) {
                                    entry.id = 0L
                                    data.diary.created.add(entry)
                                } else data.diary.updated.add(entry)
                            }
                        }
                        // Ballistic entries follow the same deleted-first rule but treat an id of
                        // 0 differently, as the else branch shows.
                        if (doc["documentType"] == "ballistic.entry") {
                            var entry =
                                CacheHelper.createEntry(
                                    BallisticApiModel::class.java,
                                    doc
                                ) as BallisticApiModel
                            if (entry.deleted) data.ballistic.deleted.add(entry) else {
                                if (entry.id < 0L) {
                                    entry.id = 0L
                                    data.ballistic.created.add(entry)
                                } else {
                                    // Unlike diary entries, an id of exactly 0 also counts as
                                    // created, so both -5 and 0 land in created with id 0, and
                                    // only positive ids reach updated.
                                    if (entry.id != 0L) data.ballistic.updated
                                        .add(entry) else data.ballistic.created.add(entry)
                                }
                            }
                        }
                        // Location documents become LocationApiModel and go into the locations
                        // lists.
                        if (doc["documentType"] == "location.entry") {
                            val location = CacheHelper.createEntry(
                                LocationApiModel::class.java, doc
                            ) as LocationApiModel
                            // weather is cleared before the location is filed, so it is never
                            // carried in the sync model.
                            location.weather = null
                            if (location.deleted) data.locations.deleted.add(location) else {
                                if (location.id < 0L) {
                                    location.locationId = 0L
                                    data.locations.created.add(location)
                                } else data.locations.updated.add(location)
                            }
                        }
                        // Products use the diary rule: deleted first, negative id reset to 0 as
                        // created, else updated.
                        if (doc["documentType"] == "products.entry") {
                            var product =
                                CacheHelper.createEntry(
                                    MPProductApiModel::class.java,
                                    doc
                                ) as MPProductApiModel
                            if (product.deleted) data.products.deleted.add(product) else {
                                if (product.id < 0L) {
                                    product.id = 0L
                                    data.products.created.add(product)
                                } else data.products.updated.add(product)
                            }
                        }
                        if (doc["documentType"] == "usagedata.entry") {
                            val usagedata: VictoryUsageDataTableModel =
                                CacheHelper.createEntry(
                                    VictoryUsageDataTableModel::class.java,
                                    doc
                                ) as VictoryUsageDataTableModel
                            // Usage data has no deleted or id check, so every such document is
                            // added to created.
                            data.usageData.created.add(usagedata)
                        }
                        // Diary groups follow the diary rule, with 0 or positive ids going to
                        // updated.
                        if (doc["documentType"] == "diary.group") {
                            var entity =
                                CacheHelper.createEntry(
                                    DiaryGroupApiModel::class.java,
                                    doc
                                ) as DiaryGroupApiModel
                            if (entity.deleted) {
                                data.diaryGroups.deleted.add(entity)
                            } else {
                                if (entity.id < 0L) {
                                    entity.id = 0L
                                    data.diaryGroups.created.add(entity)
                                } else {
                                    data.diaryGroups.updated.add(entity)
                                }
                            }
                        }
                        // Ballistic groups use the diary rule, not the ballistic entry rule, so an
                        // id of 0 goes to updated here.
                        if (doc["documentType"] == "ballistic.group") {
                            var entity =
                                CacheHelper.createEntry(
                                    BallisticGroupApiModel::class.java,
                                    doc
                                ) as BallisticGroupApiModel
                            if (entity.deleted) {
                                data.ballisticGroups.deleted.add(entity)
                            } else {
                                if (entity.id < 0L) {
                                    entity.id = 0L
                                    data.ballisticGroups.created.add(entity)
                                } else {
                                    data.ballisticGroups.updated.add(entity)
                                }
                            }
                        }
                        // Hunting ground entries go into the selteRia lists under the same
                        // deleted, negative-id and update rule.
                        if (doc["documentType"] == "huntingground.entry") {
                            var entity =
                                CacheHelper.createEntry(
                                    HuntingGroundApiModel::class.java,
                                    doc
                                ) as HuntingGroundApiModel
                            if (entity.deleted) {
                                data.selteRia.deleted.add(entity)
                            } else {
                                if (entity.id < 0L) {
                                    entity.id = 0L
                                    data.selteRia.created.add(entity)
                                } else {
                                    data.selteRia.updated.add(entity)
                                }
                            }
                        }
                        // Connectivity documents are requested as the base
                        // ConnectedProductApiModel; the subclass that createEntry returns decides
                        // which product lists receive them.
                        if (doc["documentType"] == "connectivity.entry") {
                            var entry =
                                CacheHelper.createEntry(
                                    ConnectedProductApiModel::class.java,
                                    doc
                                ) as ConnectedProductApiModel
                            // The is checks run in order, so the first matching type wins; any
                            // entry matching none of them, whatever its subclass, is filed under
                            // kingston.
                            if (entry is SingapurApiModel) {
                                val singapur: SingapurSyncModel = data.singapur
                                if (entry.deleted) singapur.deleted.add(entry) else {
                                    if (entry.id < 0L) {
                                        entry.id = 0L
                                        singapur.created.add(entry)
                                    } else singapur.updated.add(entry)
                                }
                                // connectivity.singapur is set only once a Singapur entry has been
                                // seen; otherwise it keeps what DashboardSyncModel gives it on
                                // construction.
                                data.connectivity.singapur = singapur
                            } else if (entry is Dti4ApiModel) {
                                val dti4: Dti4SyncModel = data.dti4
                                if (entry.deleted) dti4.deleted.add(entry) else {
                                    if (entry.id < 0L) {
                                        entry.id = 0L
                                        dti4.created.add(entry)
                                    } else dti4.updated.add(entry)
                                }
                                // Written back after each Dti4 entry, the same way as for the
                                // other product types.
                                data.connectivity.dti4 = dti4
                            } else if (entry is DelhiApiModel) {
                                val delhi: DelhiSyncModel = data.delhi
                                if (entry.deleted) delhi.deleted.add(entry) else {
                                    if (entry.id < 0L) {
                                        entry.id = 0L
                                        delhi.created.add(entry)
                                    } else delhi.updated.add(entry)
                                }
                                data.connectivity.delhi = delhi
                            } else if (entry is SentosaApiModel) {
                                val sentosa: SentosaSyncModel = data.sentosa
                                if (entry.deleted) sentosa.deleted.add(entry) else {
                                    if (entry.id < 0L) {
                                        entry.id = 0L
                                        sentosa.created.add(entry)
                                    } else sentosa.updated.add(entry)
                                }
                                data.connectivity.sentosa = sentosa
                            } else if (entry is TokioApiModel) {
                                val tokio: TokioSyncModel = data.tokio
                                if (entry.deleted) tokio.deleted.add(entry) else {
                                    if (entry.id < 0L) {
                                        entry.id = 0L
                                        tokio.created.add(entry)
                                    } else tokio.updated.add(entry)
                                }
                                data.connectivity.tokio = tokio
                            } else {
                                val kingston: KingstonSyncModel = data.kingston
                                if (entry.deleted) kingston.deleted.add(entry) else {
                                    if (entry.id < 0L) {
                                        entry.id = 0L
                                        kingston.created.add(entry)
                                    } else kingston.updated.add(entry)
                                }
                                // Kingston is the catch-all, so connectivity.kingston is set
                                // whenever an entry fits none of the earlier types.
                                data.connectivity.kingston = kingston
                            }
                        }
                    }
                }
            }
        }
        // Returned even when docs is null, in which case it is the model as constructed.
        return data
    }

    init {
        // The provider's database is read only this once; this cache keeps that instance for clear
        // and data.
        database = dbProvider.database
    }
}
