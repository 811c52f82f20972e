/*
 * Defines the read-only shape of a gallery item: identifier, display name, optional product and
 * date, file path, source, filter category and file type.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.presentation

import at.melledor.ballistik_czso.shared.IStringTextable
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import org.joda.time.DateTime

interface ICPSentosaGalleryItemModel : IStringTextable {
    val id: String?
    val name: String
    val productName: String?
    val date: DateTime?
    val filePath: String
    val source: GalleryItemSource
    val filterType: GalleryItemFilterType
    val type: FileType

    /**
     * All properties are vals, so a changed path has to come back as a returned model.
     */
    fun withUpdatedFilePath(newFilePath: String): ICPSentosaGalleryItemModel

    override fun getText(): String
}
