/*
 * Represents one gallery entry reported by the product itself, where the product name and FTP
 * configuration may be absent and no id exists. The filter type follows the file type. Renaming or
 * setting an FTP configuration yields a new copy.
 */
package de.melledor.spo.hunting.connectivity.models.shared.domain

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import java.io.File
import org.joda.time.DateTime

data class CPGalleryItemModel(
    override val file: String,
    override val name: String,
    override val date: DateTime?,
    override val type: FileType,
    override val productName: String? = null,
    override val ftpConfiguration: ConnectedProductFtpConfiguration? = null
) : ICPGalleryItemModel {
    /**
     * The id is fixed to null and declared outside the constructor, so no copy can ever carry an
     * id.
     */
    override val id: String? = null

    override val filterType: GalleryItemFilterType = when (type) {
        FileType.Image -> GalleryItemFilterType.Image
        FileType.Video -> GalleryItemFilterType.Video
        else -> GalleryItemFilterType.All
    }

    override val source: GalleryItemSource = GalleryItemSource.Product

    override fun getText(): String = name

    /**
     * Lets a caller fill in a configuration that was left null at construction, without touching
     * the other fields.
     */
    override fun updateFtpConfiguration(ftpConfiguration: ConnectedProductFtpConfiguration): ICPGalleryItemModel {
        return copy(ftpConfiguration = ftpConfiguration)
    }

    override fun withUpdatedName(newName: String): ICPGalleryItemModel {
        // The parent folder is kept and the name swapped: "/dcim/a.jpg" renamed to "b.jpg" becomes
        // "/dcim/b.jpg". A bare file name with no parent becomes just newName.
        val newPath = File(File(file).parent, newName).path
        return this.copy(file = newPath, name = newName)
    }
}
