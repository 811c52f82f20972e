/*
 * Presents one gallery item to the UI: the picture, name and date are read from the wrapped model
 * once, at construction, and a click hands that same model to the callback supplied by the caller.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.presentation

import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.IGalleryClickableItem
import org.joda.time.DateTime

/**
 * Wraps an [ICPGalleryItemModel] for consumption in the UI, exposing its picture, name and date.
 */
data class SingapurMediaGalleryItemViewModel(
    val galleryItemModel: ICPGalleryItemModel,
    override val itemClickedCallback: (ICPGalleryItemModel) -> Unit
) : IGalleryClickableItem<ICPGalleryItemModel> {

    /**
     * These values are not refreshed if the wrapped model changes later.
     */
    val picture: String = galleryItemModel.file
    val name: String = galleryItemModel.name
    val date: DateTime? = galleryItemModel.date

    override fun onItemClick() {
        itemClickedCallback(galleryItemModel)
    }
}
