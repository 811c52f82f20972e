/*
 * Keeps upload images of hunting grounds in the cache as type "huntingground.entry.image", read
 * highest id first. deleteImagesForGround removes the cached images whose modelID matches an image
 * of the given ground. storeAll stores a batch and then starts the photo upload service, while
 * addAllImages stores without starting it.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundUploadImageModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.ISelteRiaImageCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

class SelteRiaImageCache @Inject constructor(dbProvider: CacheDbProvider) : CacheGroup<HuntingGroundUploadImageModel>(dbProvider), ISelteRiaImageCache {

    override fun deleteImagesForGround(entry: HuntingGroundApiModel) {
        // A null images list returns at once. An empty one leads to a removeEntries call with an
        // empty list.
        val groundImages = entry.images ?: return

        val cacheImages = getImages()

        val deleteImages = mutableListOf<HuntingGroundUploadImageModel>()
        for (cacheImage in cacheImages) {
            val filtered = groundImages
                .filter { image ->
                    cacheImage.modelID == image.modelID
                }
            // The cached image is added once for each ground image that shares its modelID, so one
            // image can appear in deleteImages more than once.
            filtered.forEach { _ ->
                deleteImages.add(cacheImage)
            }
        }

        // Removal passes false.
        removeEntries(deleteImages, false)
    }

    override fun getImages(): List<HuntingGroundUploadImageModel> {
        val selectQuery = createQuery("huntingground.entry.image", null, "id", true)
        return queryEntries(selectQuery, HuntingGroundUploadImageModel::class.java)
    }

    override fun storeAll(entry: List<HuntingGroundUploadImageModel>) {
        super.storeAll(entry)
        GlobalApplication.startUploadPhotoService()
    }

    override fun addAllImages(entries: List<HuntingGroundUploadImageModel>) {
        super.storeAll(entries)
    }
}
