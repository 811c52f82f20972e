/*
 * Declares a cache of hunting ground upload image models. It reads, replaces or appends lists,
 * removes one image (nullable), and deletes the images for a given hunting ground API model.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundUploadImageModel

interface ISelteRiaImageCache {

    fun deleteImagesForGround(hg: HuntingGroundApiModel)

    fun getImages(): List<HuntingGroundUploadImageModel>

    fun storeAll(item: List<HuntingGroundUploadImageModel>)

    fun addAllImages(images: List<HuntingGroundUploadImageModel>)

    fun removeHuntingGroundUploadImage(itemToRemove: HuntingGroundUploadImageModel?)
}
