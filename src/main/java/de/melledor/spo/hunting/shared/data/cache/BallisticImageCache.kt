/*
 * Keeps queued ballistic upload images under the key held in PRIMARY and reads them back sorted by
 * "id". There are two ways to store images: storeAll also starts the photo upload service through
 * GlobalApplication, while addImages only stores. removeOwnedImages matches cached images to a
 * profile by model ID and removes those matches with the flag set to false. This cache takes a
 * DatabaseProvider, where the other caches take a CacheDbProvider.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.ballistic.models.BallisticUploadImageModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.IBallisticImageCache
import de.melledor.spo.hunting.shared.data.database.providers.DatabaseProvider
import javax.inject.Inject

 class BallisticImageCache @Inject constructor(dbProvider: DatabaseProvider) : IBallisticImageCache,
    CacheGroup<BallisticUploadImageModel>(dbProvider) {

     override fun getImages() = queryEntries(createQuery(PRIMARY, null, "id", true),
            BallisticUploadImageModel::class.java)

     /**
      * The images are stored before the upload service is started, so the service can find them
      * already in the database.
      */
     override fun storeAll(entry: List<BallisticUploadImageModel>) {
         super.storeAll(entry)
         GlobalApplication.startUploadPhotoService()
     }

     /**
      * This calls super.storeAll directly, which skips the override above, so no upload service is
      * started.
      */
     override fun addImages(entries: List<BallisticUploadImageModel>) {
         super.storeAll(entries)
     }

     override fun removeOwnedImages(entry: IBallisticProfileModel) {
        // A null images list on the profile leaves the cache untouched.
        entry.images?.let {
            // Cached uploads whose model ID belongs to one of the profile's images
            val removeImages = getImages().flatMap { image ->
                it.filter { it.modelID == image.modelID }.map { image }
            }
            // Example: the profile has images with model IDs 5 and 7, and the cache holds images
            // 5, 6 and 7, so images 5 and 7 are removed. If two profile images share ID 5, the
            // cached image appears twice in the list.
            removeEntries(removeImages, false)
        }
    }

    companion object {
        private const val PRIMARY = "ballistic.images.entry"
    }
}
