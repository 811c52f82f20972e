/*
 * Copies backend entry ids onto locally cached media records by matching them against the media in
 * a dashboard response. updateMedia runs one pass per media area; each pass reads the cache's
 * current entries, flattens the response's nested media lists into one list, sets entryId on each
 * cached entry that finds a match, and writes the whole cached list back. Entries without a match
 * keep their previous entryId and are still written back. Matching takes the first hit, so
 * duplicate ids in the response resolve to the earliest one in flattening order.
 */
package de.melledor.spo.hunting.shared.data.cache.helpers

import de.melledor.spo.hunting.dashboard.models.DashboardApiModel
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiApiModel
import de.melledor.spo.hunting.data.models.connectivity.dti4.Dti4ApiModel
import de.melledor.spo.hunting.data.models.connectivity.sentosa.SentosaApiModel
import de.melledor.spo.hunting.data.models.connectivity.singapur.SingapurApiModel
import de.melledor.spo.hunting.data.models.connectivity.tokio.TokioApiModel
import de.melledor.spo.hunting.data.models.shared.media.MediaApiModel
import de.melledor.spo.hunting.diary.models.DiaryUploadMediaModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundImageModel
import de.melledor.spo.hunting.products.models.api.MPImageModel
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel
import de.melledor.spo.hunting.shared.data.cache.interfaces.IBallisticImageCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.ISelteRiaImageCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.IImagesCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMediaCacheUpdater
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProductsImageCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProductsReceiptCache

/**
 * Updates the entry ids of the cached media with the ones
 * of the matching media from the dashboard data of the backend.
 */
class MediaCacheUpdater(
    val ballisticMediaCache: IBallisticImageCache,
    val connectivityMediaCache: IConnectedProductsMediaCache,
    val diaryMediaCache: IImagesCache,
    val groundsMediaCache: ISelteRiaImageCache,
    val productsMediaCache: IMyProductsImageCache,
    val productsReceiptsMediaCache: IMyProductsReceiptCache
): IMediaCacheUpdater {

    /**
     * Receipts have no pass of their own here; they are updated inside the products pass.
     */
    override fun updateMedia(model: DashboardApiModel) {
        updateBallisticMediaCache(model)
        updateConnectivityMediaCache(model)
        updateDiaryMediaCache(model)
        updateGroundsMediaCache(model)
        updateProductsMediaCache(model)
    }

    private fun updateBallisticMediaCache(model: DashboardApiModel) {
        val ballistics = model.ballistic
        val cachedImages = ballisticMediaCache.getImages()
        val allApiImages = mutableListOf<MediaApiModel>()

        for (ballistic in ballistics) {
            // A ballistic whose pictures or images is null adds nothing rather than failing.
            allApiImages.addAll(ballistic.pictures?.images ?: emptyList())
        }

        for (cachedImage in cachedImages) {
            // The cached modelID is compared with the API media's id field, not a modelID field as
            // in the grounds and products passes. Each lookup is a linear scan, so the cost grows
            // with cached count times API count.
            val match = allApiImages.firstOrNull { it.id == cachedImage.modelID }

            if (match != null) {
                // The cached object is changed in place; the change only reaches storage through
                // the write-back below.
                cachedImage.entryId = match.entryId
            }
        }

        // All cached images go back, matched or not, so none are dropped by this pass.
        ballisticMediaCache.addImages(cachedImages)
    }

    private fun updateConnectivityMediaCache(model: DashboardApiModel) {
        val connectivity = model.connectivity
        val cachedMediaList = connectivityMediaCache.getMedia()
        // the files are grouped by product type in this order
        val allApiMediaList =
            connectivity.filterIsInstance<SingapurApiModel>().flatMap { it.files ?: emptyList() } +
                connectivity.filterIsInstance<Dti4ApiModel>().flatMap { it.files ?: emptyList() } +
                connectivity.filterIsInstance<DelhiApiModel>().flatMap { it.files ?: emptyList() } +
                connectivity.filterIsInstance<SentosaApiModel>().flatMap { it.files ?: emptyList() } +
                connectivity.filterIsInstance<TokioApiModel>().flatMap { it.files ?: emptyList() }

        // Because firstOrNull scans the concatenation in that order, a Singapur file and a Tokio
        // file with the same id resolve to the Singapur file's entryId. Connectivity models of any
        // other type contribute no files.
        for (cachedMedia in cachedMediaList) {
            val match = allApiMediaList.firstOrNull { it.id == cachedMedia.modelID }

            if (match != null) {
                cachedMedia.entryId = match.entryId
            }
        }

        connectivityMediaCache.addMediaList(cachedMediaList)
    }

    private fun updateDiaryMediaCache(model: DashboardApiModel) {
        val diary = model.diary
        val cachedMediaList = diaryMediaCache.getAll()
        val allApiMediaList = mutableListOf<DiaryUploadMediaModel>()

        for (item in diary) {
            // Only the images of each diary item's animalModel are considered; items without one
            // add nothing.
            allApiMediaList.addAll(item.animalModel?.images ?: emptyList())
        }

        for (cachedMedia in cachedMediaList) {
            // Both type and imageId must be equal, so a cached entry with the same imageId but a
            // different type stays unmatched.
            val match = allApiMediaList.firstOrNull {
                cachedMedia.type == it.type && cachedMedia.imageId == it.imageId
            }

            if (match != null) {
                cachedMedia.entryId = match.entryId
            }
        }

        diaryMediaCache.addAll(cachedMediaList)
    }

    private fun updateGroundsMediaCache(model: DashboardApiModel) {
        val grounds = model.grounds
        val cachedImages = groundsMediaCache.getImages()
        val allApiImages = mutableListOf<HuntingGroundImageModel>()

        for (ground in grounds) {
            allApiImages.addAll(ground.images ?: emptyList())
        }

        for (cachedImage in cachedImages) {
            // Unlike the ballistic pass, both sides are compared by modelID.
            val match = allApiImages.firstOrNull { it.modelID == cachedImage.modelID }

            if (match != null) {
                cachedImage.entryId = match.entryId
            }
        }

        groundsMediaCache.addAllImages(cachedImages)
    }

    private fun updateProductsMediaCache(model: DashboardApiModel) {
        val products = model.products
        val cachedImages = productsMediaCache.getImages()
        val cachedReceipts = productsReceiptsMediaCache.getReceipts()
        val allApiImages = mutableListOf<MPImageModel>()
        val allApiReceipts = mutableListOf<MyProductReceiptImageModel>()

        for (product in products) {
            allApiImages.addAll(product.productDetails?.images ?: emptyList())
            // Each product contributes at most one receipt, and a null receipt is skipped.
            product.receipt?.let { allApiReceipts.add(it) }
        }

        for (cachedImage in cachedImages) {
            val match = allApiImages.firstOrNull { it.modelID == cachedImage.modelID }

            if (match != null) {
                cachedImage.entryId = match.entryId
            }
        }

        // Receipts are matched only against receipts, never against product images, so an image
        // and a receipt that share a modelID do not affect each other.
        for (cachedReceipt in cachedReceipts) {
            val match = allApiReceipts.firstOrNull { it.modelID == cachedReceipt.modelID }

            if (match != null) {
                cachedReceipt.entryId = match.entryId
            }
        }

        // Both caches are written only after both loops have finished updating their entries.
        productsMediaCache.addImages(cachedImages)
        productsReceiptsMediaCache.addReceipts(cachedReceipts)
    }
}
