/*
 * Declares a cache contract for ballistic upload image models. It reads and replaces the whole
 * list, appends a batch, and removes images one at a time or by owning profile.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.ballistic.models.BallisticUploadImageModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel

interface IBallisticImageCache {
    fun removeBallisticUploadImage(imageModel: BallisticUploadImageModel?)

    fun removeOwnedImages(model: IBallisticProfileModel)

    fun getImages(): List<BallisticUploadImageModel>

    fun storeAll(item: List<BallisticUploadImageModel>)

    fun addImages(list: List<BallisticUploadImageModel>)
}
