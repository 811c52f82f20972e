/*
 * Declares a cache of product upload image models. It reads, replaces or appends lists, removes
 * one image, and deletes the images for a given product API model.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.products.models.MPUploadImageModel
import de.melledor.spo.hunting.products.models.api.MPProductApiModel

interface IMyProductsImageCache {
    fun getImages(): List<MPUploadImageModel>

    fun storeAll(item: List<MPUploadImageModel>)

    fun addImages(images: List<MPUploadImageModel>)

    fun deleteImagesForProduct(product: MPProductApiModel)

    fun removeMPUploadImage(itemToRemove: MPUploadImageModel?)
}
