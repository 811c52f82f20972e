/*
 * Restricts gallery items to all media, images only, or videos only.
 */
package de.melledor.spo.hunting.connectivity.models.shared.enums

enum class GalleryItemFilterType {
    All,
    Image,
    Video
}
