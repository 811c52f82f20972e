/*
 * Chooses the key that gallery items are sorted by: date or file name.
 */
package de.melledor.spo.hunting.connectivity.models.shared.enums

enum class GalleryItemSorting {
    Date,
    FileName
}
