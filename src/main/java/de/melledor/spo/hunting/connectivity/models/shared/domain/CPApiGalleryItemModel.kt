/*
 * Represents one gallery entry received from the API, with a required id, product name and FTP
 * configuration. The filter type is derived from the file type when the object is built. Renaming
 * or setting an FTP configuration returns a modified copy rather than changing this instance.
 */
package de.melledor.spo.hunting.connectivity.models.shared.domain

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import java.io.File
import org.joda.time.DateTime

data class CPApiGalleryItemModel(
    override val id: String,
    override val file: String,
    override val name: String,
    override val date: DateTime?,
    override val type: FileType,
    override val productName: String,
    override val ftpConfiguration: ConnectedProductFtpConfiguration
) : ICPGalleryItemModel {

    /**
     * Any file type other than Image or Video falls back to the All filter.
     */
    override val filterType: GalleryItemFilterType = when (type) {
        FileType.Image -> GalleryItemFilterType.Image
        FileType.Video -> GalleryItemFilterType.Video
        else -> GalleryItemFilterType.All
    }

    /**
     * This property is mutable, but copy() builds a new instance whose body runs again, so every
     * copy starts with Api.
     */
    override var source: GalleryItemSource = GalleryItemSource.Api

    override fun getText(): String = name

    override fun updateFtpConfiguration(ftpConfiguration: ConnectedProductFtpConfiguration): ICPGalleryItemModel {
        return copy(ftpConfiguration = ftpConfiguration)
    }

    override fun withUpdatedName(newName: String): ICPGalleryItemModel {
        // Only the last path segment changes: "/a/b/old.jpg" renamed to "new.jpg" gives
        // "/a/b/new.jpg". A path with no parent yields just newName.
        val newPath = File(File(file).parent, newName).path
        return this.copy(file = newPath, name = newName)
    }
}
