/*
 * Keeps product upload images of type "products.images.entry" in the cache, read highest id first.
 * storeAll stores a batch and then starts the photo upload service, while addImages stores without
 * starting it. deleteImagesForProduct removes the cached images whose modelID matches one of a
 * product's detail images.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.products.models.MPUploadImageModel
import de.melledor.spo.hunting.products.models.api.MPProductApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProductsImageCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

class MyProductsImageCache @Inject constructor(dbProvider: CacheDbProvider) : CacheGroup<MPUploadImageModel>(dbProvider), IMyProductsImageCache {

    override fun getImages(): MutableList<MPUploadImageModel> {
        val selectQuery = createQuery("products.images.entry", null, "id", true)
        return queryEntries(selectQuery, MPUploadImageModel::class.java)
    }

    override fun storeAll(entry: List<MPUploadImageModel>) {
        super.storeAll(entry)
        GlobalApplication.startUploadPhotoService()
    }

    override fun addImages(entries: List<MPUploadImageModel>) {
        super.storeAll(entries)
    }

    override fun deleteImagesForProduct(entry: MPProductApiModel) {
        // Returns when productDetails or its images list is null. An empty image list still
        // reaches removeEntries, with nothing in it.
        val productImages = entry.productDetails?.images ?: return

        val cacheImages = getImages()

        val deleteImages = mutableListOf<MPUploadImageModel>()
        // A cached image is queued once for each product image with the same modelID, so repeated
        // modelIDs queue it repeatedly. Removal then passes false.
        for (cacheImage in cacheImages) {
            // Each cached image scans the whole product image list, so the work grows with the
            // number of cached images times the number of product images.
            val filtered = productImages
                    .filter { image ->
                        cacheImage.modelID == image.modelID
                    }
            filtered.forEach { _ ->
                deleteImages.add(cacheImage)
            }
        }

        removeEntries(deleteImages, false)
    }
}
