package de.melledor.spo.hunting.connectivity.models.shared.presentation

import at.melledor.ballistik_czso.shared.IStringTextable

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.shared.models.consts.domain.FileType

import org.joda.time.DateTime

/**
 * Common interface of gallery item models of connected devices (Connected Product - CP).
 */
interface ICPGalleryItemModel : IStringTextable {
    val id: String?
    val file: String
    val name: String
    val type: FileType
    /**
     * May be null; the view model's date keeps it nullable.
     */
    val date: DateTime?
    val source: GalleryItemSource
    val filterType: GalleryItemFilterType

    /**
     * Product name of the item, if known.
     */
    val productName: String?
    val ftpConfiguration: ConnectedProductFtpConfiguration?

    /**
     * Item in appropriate format for displaying in view
     */
    override fun getText(): String

    /**
     * Returns the item with the given name.
     */
    fun withUpdatedName(newName: String): ICPGalleryItemModel

    /**
     * The parameter is non-null, so this cannot clear the configuration; the returned item carries
     * the new value.
     */
    fun updateFtpConfiguration(ftpConfiguration: ConnectedProductFtpConfiguration): ICPGalleryItemModel
}
