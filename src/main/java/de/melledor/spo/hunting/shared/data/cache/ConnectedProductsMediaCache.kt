/*
 * Holds upload media models in the connectivity.media.entry group, read back sorted by id.
 * storeAll saves the list and then starts the upload photo service, while addMediaList saves the
 * same way without starting it. markMediaUploaded removes the single given entry from the group.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider

import javax.inject.Inject

class ConnectedProductsMediaCache @Inject constructor(cacheDbProvider: CacheDbProvider) :
    CacheGroup<UploadMediaModel>(cacheDbProvider), IConnectedProductsMediaCache {
    override fun getMedia(): List<UploadMediaModel> {
        return queryEntries(
            createQuery("connectivity.media.entry", null, "id", true),
            UploadMediaModel::class.java
        )
    }

    override fun storeAll(entry: List<UploadMediaModel>) {
        super.storeAll(entry)
        // Started only after the super call returns, so the new media are already stored when the
        // service is started.
        GlobalApplication.startUploadPhotoService()
    }

    override fun addMediaList(entries: List<UploadMediaModel>) {
        super.storeAll(entries)
    }

    override fun markMediaUploaded(entry: UploadMediaModel) {
        // The entry is wrapped in a one-element list, and true is passed as the removal flag.
        removeEntries(listOf(entry), true)
    }
}
