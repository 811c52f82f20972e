/*
 * Models one gallery entry whose source is always Product. Its id starts empty and its product
 * name is optional. It implements the same interface as the API model and works out its filter
 * from its file type in the same way.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.domain

import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import org.joda.time.DateTime

data class CPSentosaGalleryItemModel(
    override val filePath: String,
    override val name: String,
    override val date: DateTime?,
    override val type: FileType,
    override val productName: String? = null
) : ICPSentosaGalleryItemModel {

    /**
     * Starts as null and can only be set from inside this class. Because it is declared outside
     * the constructor, equals, hashCode and copy leave it out.
     */
    override var id: String? = null
        private set

    override val filterType = when (type) {
        FileType.Image -> GalleryItemFilterType.Image
        FileType.Video -> GalleryItemFilterType.Video
        else -> GalleryItemFilterType.All
    }

    /**
     * This is a fixed val, unlike the mutable source on the API model.
     */
    override val source = GalleryItemSource.Product

    override fun getText(): String = name

    /**
     * The copy keeps the constructor fields, but its id returns to null.
     */
    override fun withUpdatedFilePath(newFilePath: String): ICPSentosaGalleryItemModel {
        return copy(filePath = newFilePath)
    }
}
