/*
 * Reads and writes the profile upload image kept in the "myprofile.image" group. Writing an image
 * also starts the photo upload service.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileUploadImageModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProfileImageCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

class MyProfileImageCache @Inject constructor(
    dbProvider: CacheDbProvider
) : CacheGroup<ProfileUploadImageModel>(dbProvider), IMyProfileImageCache {
    override fun entry() =
        queryEntries(
            createQuery("myprofile.image", null, "id", true),
            ProfileUploadImageModel::class.java
        ).let {
            // With several stored images only the first in query order is returned; with none the
            // result is null.
            if (it.isNotEmpty()) it[0] else null
        }

    override fun deleteImage(image: ProfileUploadImageModel) {
        storeEntry(image)

        // Started after storeEntry, so the image is already in the cache when the service
        // launches.
        de.melledor.spo.hunting.GlobalApplication.startUploadPhotoService()
    }
}
