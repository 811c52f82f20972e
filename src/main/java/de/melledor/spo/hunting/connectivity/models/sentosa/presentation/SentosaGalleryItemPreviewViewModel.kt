/*
 * Wraps one item model for preview; isVideo is re-read from its filter category on each access.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.presentation

import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType

class SentosaGalleryItemPreviewViewModel(
    val galleryItemModel: ICPSentosaGalleryItemModel
) {
    val isVideo get() = galleryItemModel.filterType == GalleryItemFilterType.Video
}
