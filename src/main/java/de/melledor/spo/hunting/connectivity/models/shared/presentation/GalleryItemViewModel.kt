package de.melledor.spo.hunting.connectivity.models.shared.presentation

import androidx.databinding.ObservableBoolean

import de.melledor.spo.hunting.GlobalConstants
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem

import org.joda.time.DateTime

/**
 * Data class for view representation of ICPGalleryItemModel items.
 *
 * Exposes the picture, name and date of the wrapped gallery item and
 * forwards check and click events to the given callbacks.
 */
data class GalleryItemViewModel(
        val galleryItemModel: ICPGalleryItemModel,
        override val isInEditMode: ObservableBoolean,
        override val itemCheckedCallback: (GalleryItemViewModel, Boolean) -> Unit,
        override val itemClickedCallback: (ICPGalleryItemModel) -> Unit = { },
        val ftpConfiguration: ConnectedProductFtpConfiguration?,
        val language: GlobalConstants.Settings.AppLanguage,
        val measurementSystem: MeasurementSystem
) : IGalleryCheckableItem<ICPGalleryItemModel, GalleryItemViewModel> {

    // Read once at construction, so these values do not follow the model; an item from
    // withUpdatedName needs a new view model.
    val picture = galleryItemModel.file
    val name = galleryItemModel.name
    val date: DateTime? = galleryItemModel.date

    // Declared outside the constructor, so equals, hashCode and copy ignore it and a copy starts
    // unselected.
    override val isSelected = ObservableBoolean(false)

    override fun onItemChecked() {
        // Reports this item together with its current selection.
        itemCheckedCallback(this, isSelected.getBooleanValue())
    }

    override fun onItemClicked() {
        itemClickedCallback(galleryItemModel)
    }
}
