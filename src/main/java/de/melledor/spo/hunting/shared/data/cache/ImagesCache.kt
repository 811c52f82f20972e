/*
 * Keeps diary upload media in the cache with no limit, highest id first. saveMedia removes cached
 * images whose imageId appears among a diary's animal images. storeAll stores a batch and then
 * starts the photo upload service, while addAll stores without starting it.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.diary.models.DiaryUploadMediaModel
import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.IImagesCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

class ImagesCache @Inject constructor(dbProvider: CacheDbProvider) : CacheGroup<DiaryUploadMediaModel>(dbProvider), IImagesCache {

    override fun saveMedia(diaryModel: DiaryApiModel?) {
        // Returns when the diary, its animalModel or its images list is null. An empty list queues
        // nothing.
        if (diaryModel?.animalModel?.images == null) return

        val animalImages = diaryModel.animalModel!!.images

        val cacheImages = getAll()

        val deleteImages = mutableListOf<DiaryUploadMediaModel>()
        for (cacheImage in cacheImages) {
            val filtered = animalImages!!
                    .filter { image ->
                        cacheImage.imageId == image.imageId
                    }
            // There is one add per matching animal image, so two animal images with the same
            // imageId put this cached image into the list twice.
            filtered.forEach { _ ->
                deleteImages.add(cacheImage)
            }
        }

        removeEntries(deleteImages, false)
    }

    override fun getAll(): List<DiaryUploadMediaModel> {
        val selectQuery = createQuery("diadiary.image", null, "id", true)
        return queryEntries(selectQuery, DiaryUploadMediaModel::class.java)
    }

    override fun storeAll(entries: List<DiaryUploadMediaModel>) {
        super.storeAll(entries)
        GlobalApplication.startUploadPhotoService()
    }

    override fun addAll(entries: List<DiaryUploadMediaModel>) {
        super.storeAll(entries)
    }
}
