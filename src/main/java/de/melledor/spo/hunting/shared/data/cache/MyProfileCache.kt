/*
 * Holds the user's own profile in the "myprofile.entry" group and puts a CacheBuffer in front of
 * it that reloads through getProfile. Clearing removes the stored rows and resets the buffer's
 * fetch time in the same step, while getCachedProfile looks only at rows whose offline column is
 * true.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProfileCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import de.melledor.spo.hunting.shared.extensions.columnEquals

class MyProfileCache internal constructor(
    dbProvider: CacheDbProvider,
) : CacheGroup<MyProfileApiModel>(dbProvider), IMyProfileCache {
    override val buffer = CacheBuffer<MyProfileApiModel> { getProfile() }

    override fun clear() {
        removeQueryResults(
            createQuery("myprofile.entry", null, null, false))
        // Reset right after the rows are removed, so the buffer's fetch time does not outlive the
        // data it was taken from.
        buffer.lastFetchMillis = 0
    }

    /**
     * Takes element 0 of the result, so at least one stored profile is expected here; on an empty
     * result the index access throws.
     */
    override fun getProfile() = queryEntries(
        createQuery("myprofile.entry", null, null, false),
        MyProfileApiModel::class.java
    )[0]

    /**
     * Returns null instead of throwing when no offline row exists.
     */
    override fun getCachedProfile(): MyProfileApiModel? =
        queryEntries(
            createFilteredQuery("myprofile.entry", columnEquals("offline", true)),
            MyProfileApiModel::class.java)
            .firstOrNull()

    override fun updateProfile(model: MyProfileApiModel) {
        storeEntryFlagged(model, true)
    }
}
