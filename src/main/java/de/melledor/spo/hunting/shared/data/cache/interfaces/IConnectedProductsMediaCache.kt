/*
 * Declares a cache of upload media models. It reads or replaces the whole list, appends a list,
 * and marks a single model as uploaded.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel

interface IConnectedProductsMediaCache {
    fun getMedia(): List<UploadMediaModel>

    fun storeAll(item: List<UploadMediaModel>)

    fun addMediaList(list: List<UploadMediaModel>)

    fun markMediaUploaded(uploadMediaModel: UploadMediaModel)
}
