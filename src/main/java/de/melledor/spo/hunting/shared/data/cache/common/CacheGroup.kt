/*
 * Keeps cache entries as Couchbase Lite documents whose ids combine the entry's document type with
 * its id, or with its sync id when the id is 0. Every write goes through saveBatch, which
 * serializes each entry with Gson, adds the documentType and the entry's JSON under "model", and
 * sets the offline and deleted flags inside one batch. Removal either deletes the document or,
 * when flagged and the entry has a nonzero id, keeps it and marks it offline and deleted. Reads
 * filter on documentType, and queryEntries returns only rows whose deleted flag is present and
 * false. The typed store and remove methods cast their argument to T and forward to storeEntry,
 * storeEntryFlagged or removeEntry.
 */
package de.melledor.spo.hunting.shared.data.cache.common

import com.couchbase.lite.CouchbaseLiteException
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Limit
import com.couchbase.lite.MutableDocument

import de.melledor.spo.hunting.ballistic.models.BallisticUploadImageModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticApiModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticGroupApiModel
import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel
import de.melledor.spo.hunting.data.models.cache.ICacheEntry
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.diary.models.DiaryUploadMediaModel
import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.diary.models.api.DiaryGroupApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundUploadImageModel
import de.melledor.spo.hunting.products.models.MPUploadImageModel
import de.melledor.spo.hunting.products.models.api.MPProductApiModel
import de.melledor.spo.hunting.profile.tabs.friends.models.api.UserFriendsApiModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileUploadImageModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileApiModel
import de.melledor.spo.hunting.shared.data.cache.helpers.CacheHelper
import de.melledor.spo.hunting.shared.data.cache.helpers.GsonCacheHelper
import de.melledor.spo.hunting.shared.data.database.providers.DatabaseProvider
import de.melledor.spo.hunting.shared.extensions.buildQuery
import de.melledor.spo.hunting.shared.extensions.resultToMap
import de.melledor.spo.hunting.shared.extensions.whereEquals

import kotlin.jvm.JvmField

import timber.log.Timber

/**
 * The key built by getDocumentKey and the one built in getEntry have the same "type(identifier)"
 * form, so entries written here can be read back by id.
 */
abstract class CacheGroup<T : ICacheEntry>(dbProvider: DatabaseProvider) {

    /**
     * A property with a getter: CPOfflineCache's interface (BaseOfflineCache) reads it as
     * getDatabase(), which a plain field never provided.
     */
    val database: Database = dbProvider.database

    /**
     * Filters only on documentType; limit and ordering go to buildQuery unchanged, and descending
     * has no default, so callers must pass it even when they do not order.
     */
    fun createQuery(documentType: String, limit: Int? = null, orderAttribute: String? = null, descending:Boolean?): Limit{
        return database.buildQuery(whereEquals("documentType", documentType), null, limit, orderAttribute, descending)
    }

    /**
     * Each extra expression is handed to buildQuery along with the documentType filter, with no
     * limit and no ordering.
     */
    fun createFilteredQuery(documentType: String, vararg whereExp: Expression): Limit {
        return database.buildQuery(whereEquals("documentType", documentType), null, null, null, false, *whereExp)
    }

    /**
     * For type "X" and entryId "42" the key is "X(42)", so entryId must be what getDocumentKey
     * used: the id, or the sync id when the id is 0. A missing document yields null.
     */
    fun getEntry(documentType: String, entryId: String, clazz: Class<T>): T? {
        val gson = GsonCacheHelper.gson
        val documentKey = documentType + "(" + entryId + ")"
        val map = database.getDocument(documentKey)?.toMap()
        // The cast to T is unchecked, so the result's type rests on clazz alone.
        return map?.let { itMap ->
            CacheHelper.buildEntry(itMap, clazz, gson) as T
        }
    }

    @Throws(CouchbaseLiteException::class)
    fun countEntries(documentType: String): Int {
        // Only the documentType filter applies here, so rows marked deleted are counted too,
        // unlike in queryEntries.
        val query = createQuery(documentType, null, null, false)

        return query.execute().count()
    }

    fun removeEntry(entry: T) {
        removeEntries(arrayListOf(entry), false)
    }

    fun removeEntryFlagged(entry: T, flagged: Boolean) {
        removeEntries(arrayListOf(entry), flagged)
    }

    /**
     * Each entry is looked up by its own key; entries with no document are skipped without a log.
     * A failure on one entry is logged and the loop moves on to the next.
     */
    fun removeEntries(entries: List<T>, flagged: Boolean) {
        entries.forEach { group ->
            val documentKey = getDocumentKey(group)

            val db = database
            val doc = db.getDocument(documentKey)

            if (doc != null) {
                try {
                    // Entries known to the server are only marked as deleted offline
                    if (flagged && group.id > 0L) {
                        // An entry whose id is 0 fails the test above, so even when flagged its
                        // document is deleted outright.
                        val mutDoc = doc.toMutable()
                        mutDoc.setBoolean("offline", true)
                        mutDoc.setBoolean("deleted", true)
                        db.save(mutDoc)
                    } else {
                        db.delete(doc)
                    }
                } catch (e: CouchbaseLiteException) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Rows must carry the document id in an "id" column; rows without it are skipped. The try
     * wraps the whole loop, so the first failure stops all further deletions.
     */
    fun removeQueryResults(query: Limit) {
        val db = database
        try {
            for (result in query.execute()) {
                val id = result.getString("id") ?: continue
                db.delete(db.getDocument(id))
            }
        } catch (e: CouchbaseLiteException) {
            Timber.e(e)
        }
    }

    /**
     * Like the other typed store and remove methods, this one casts to T without a check and
     * forwards to the generic method.
     */
    open fun removeDiary(diary: DiaryApiModel?) {
        removeEntry(diary as T)
    }

    fun storeEntry(entry: T) {
        saveBatch(arrayListOf(entry), false)
    }

    open fun storeBallistic(ballistic: BallisticApiModel?) {
        storeEntry(ballistic as T)
    }

    /**
     * The flag becomes the stored document's "offline" value, and "deleted" is reset to false.
     */
    fun storeEntryFlagged(entry: T, flagged: Boolean) {
        saveBatch(arrayListOf(entry), flagged)
    }

    open fun removeProfileUploadImage(model: ProfileUploadImageModel?) {
        removeEntry(model as T)
    }

    open fun storeBallisticGroup(model: BallisticGroupApiModel?) {
        storeEntry(model as T)
    }

    open fun storeUserFriends(model: UserFriendsApiModel?) {
        storeEntry(model as T)
    }

    open fun storeMyProfile(model: MyProfileApiModel?) {
        storeEntry(model as T)
    }

    open fun removeHuntingGroundUploadImage(model: HuntingGroundUploadImageModel?) {
        removeEntry(model as T)
    }

    open fun storeHuntingGroundFlagged(location: HuntingGroundApiModel?, flagged: Boolean) {
        storeEntryFlagged(location as T, flagged)
    }

    open fun removeDiaryUploadMedia(model: DiaryUploadMediaModel?) {
        removeEntry(model as T)
    }

    open fun removeBallisticUploadImage(model: BallisticUploadImageModel?) {
        removeEntry(model as T)
    }

    // Victory
    open fun storeVictoryUsageDataTableFlagged(model: VictoryUsageDataTableModel?, flagged: Boolean) {
        storeEntryFlagged(model as T, flagged)
    }

    open fun removeVictoryUsageDataTable(model: VictoryUsageDataTableModel?) {
        removeEntry(model as T)
    }

    open fun removeBallistic(ballistic: BallisticApiModel?) {
        removeEntry(ballistic as T)
    }

    open fun removeDiaryGroup(model: DiaryGroupApiModel?) {
        removeEntry(model as T)
    }

    open fun removeBallisticGroup(group: BallisticGroupApiModel?) {
        removeEntry(group as T)
    }

    open fun removeConnectedProduct(product: ConnectedProductApiModel?) {
        removeEntry(product as T)
    }

    open fun storeConnectedProduct(product: ConnectedProductApiModel?) {
        storeEntry(product as T)
    }

    open fun storeDiary(storageLocation: DiaryApiModel?) {
        storeEntry(storageLocation as T)
    }

    open fun storeDiaryGroup(group: DiaryGroupApiModel?) {
        storeEntry(group as T)
    }

    /**
     * Same as storeAll when flagged is false.
     */
    fun storeEntries(entries: List<T>, flagged: Boolean) {
        saveBatch(entries, flagged)
    }

    open fun removeHuntingGround(location: HuntingGroundApiModel?) {
        removeEntry(location as T)
    }

    /**
     * Writes every entry with offline false, in one batch.
     */
    open fun storeAll(entries: List<T>) {
        saveBatch(entries, false)
    }

    /**
     * With id 0 the sync id is used instead: type "X", id 0, syncId 7 gives "X(7)"; id 15 gives
     * "X(15)" whatever the sync id.
     */
    open fun getDocumentKey(entry: T): String {
        val documentIdentifier: String
        if (entry.id == 0L) {
            documentIdentifier = entry.syncId.toString()
        } else {
            documentIdentifier = entry.id.toString()

        }
        return entry.documentType + "(" + documentIdentifier + ")"
    }

    open fun removeMPProduct(mpProduct: MPProductApiModel?) {
        removeEntry(mpProduct as T)
    }

    open fun removeMPUploadImage(model: MPUploadImageModel?) {
        removeEntry(model as T)
    }

    open fun storeMPProduct(model: MPProductApiModel?) {
        storeEntry(model as T)
    }

    /**
     * All saves run inside one inBatch call. Each new MutableDocument reuses the entry's key, so
     * saving replaces any document already stored under it, and a soft-deleted entry stored again
     * becomes visible again.
     */
    private fun saveBatch(groups: List<T>, flagged: Boolean) {
        Timber.d("Storing %d documents in cache.", groups.size)

        database.inBatch {
            val gson = GsonCacheHelper.gson
            groups.forEach { group ->
                // Serialize the entry into the document's properties
                @Suppress("UNCHECKED_CAST")
                val properties = gson.fromJson(gson.toJson(group), Map::class.java) as Map<String, Any?>
                val document = MutableDocument(getDocumentKey(group), properties)
                // The queries select by "documentType" and the readers (CacheHelper.buildEntry)
                // rebuild the entry from its JSON under "model", so both are stored with it.
                document.setString("documentType", group.documentType)
                document.setString("model", gson.toJson(group))
                // "offline" takes the flag, so removeEntries and queryEntries callers can tell
                // locally flagged documents apart.
                document.setBoolean("offline", flagged)
                document.setBoolean("deleted", false)
                database.save(document)
            }
        }
    }

    companion object {

        @JvmStatic
        fun <E : ICacheEntry> queryEntries(query: Limit, clazz: Class<E>): ArrayList<E> {
            val categories = ArrayList<E>()
            val gson = GsonCacheHelper.gson

            try {
                val rs = query.execute()

                for (result in rs) {
                    if (result.contains("deleted")
                        && !result.getBoolean("deleted")) {
                        categories.add(CacheHelper.buildEntry(result.resultToMap(), clazz, gson))
                    }
                }
            } catch (e: CouchbaseLiteException) {
                Timber.e(e)
            }

            return categories
        }
    }
}
