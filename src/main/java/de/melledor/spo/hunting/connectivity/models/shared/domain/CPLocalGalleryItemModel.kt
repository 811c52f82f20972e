/*
 * Represents one gallery entry stored locally, always tagged with the Local source and no id.
 * Unlike the product variant, it requires an FTP configuration, while the product name stays
 * optional. The filter type comes from the file type, and each change returns a new copy.
 */
package de.melledor.spo.hunting.connectivity.models.shared.domain

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import java.io.File
import org.joda.time.DateTime

data class CPLocalGalleryItemModel(
    override val file: String,
    override val name: String,
    override val date: DateTime?,
    override val type: FileType,
    override val productName: String? = null,
    override val ftpConfiguration: ConnectedProductFtpConfiguration
) : ICPGalleryItemModel {
    override val id: String? = null

    /**
     * Types other than Image and Video map to the All filter.
     */
    override val filterType: GalleryItemFilterType = when (type) {
        FileType.Image -> GalleryItemFilterType.Image
        FileType.Video -> GalleryItemFilterType.Video
        else -> GalleryItemFilterType.All
    }

    override val source: GalleryItemSource = GalleryItemSource.Local

    override fun getText(): String = name

    override fun updateFtpConfiguration(ftpConfiguration: ConnectedProductFtpConfiguration): ICPGalleryItemModel {
        return copy(ftpConfiguration = ftpConfiguration)
    }

    override fun withUpdatedName(newName: String): ICPGalleryItemModel {
        // Only the name part changes and the parent folder of file is kept, so "/x/old.mp4"
        // renamed to "new.mp4" gives "/x/new.mp4".
        val newPath = File(File(file).parent, newName).path
        return this.copy(file = newPath, name = newName)
    }
}
