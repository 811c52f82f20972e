/*
 * Models one gallery entry whose source starts as Api, with an id and product name that are always
 * present. It implements ICPSentosaGalleryItemModel, so it can stand beside product entries, and
 * it works out its gallery filter from its file type.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.domain

import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import org.joda.time.DateTime

data class CPSentosaApiGalleryItemModel(
    override val id: String,
    override val filePath: String,
    override val name: String,
    override val date: DateTime?,
    override val type: FileType,
    override val productName: String
) : ICPSentosaGalleryItemModel {

    /**
     * This is computed once, when the object is built. Image and Video get their own filters, and
     * every other FileType maps to All.
     */
    override val filterType = when (type) {
        FileType.Image -> GalleryItemFilterType.Image
        FileType.Video -> GalleryItemFilterType.Video
        else -> GalleryItemFilterType.All
    }

    /**
     * This is not a constructor parameter, so equals and hashCode ignore it, and copy resets it to
     * Api.
     */
    override var source: GalleryItemSource = GalleryItemSource.Api

    override fun getText(): String = name

    /**
     * Returns a new instance instead of changing this one, so any source reassigned on this object
     * goes back to Api.
     */
    override fun withUpdatedFilePath(newFilePath: String): ICPSentosaGalleryItemModel {
        return copy(filePath = newFilePath)
    }
}
