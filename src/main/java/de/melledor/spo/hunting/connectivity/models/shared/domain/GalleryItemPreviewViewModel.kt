/*
 * Wraps a gallery item for preview and tells whether it is a video from its filter type.
 */
package de.melledor.spo.hunting.connectivity.models.shared.domain

import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel

class GalleryItemPreviewViewModel(
    val galleryItemModel: ICPGalleryItemModel
) {
    /**
     * Computed on every access rather than stored, so it always reflects the wrapped item.
     */
    val isVideo: Boolean
        get() = this.galleryItemModel.filterType == GalleryItemFilterType.Video
}
