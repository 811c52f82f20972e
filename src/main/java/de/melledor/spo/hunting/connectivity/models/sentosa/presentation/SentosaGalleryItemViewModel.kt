/*
 * Adapts a gallery model into a checkable list row by copying its path, name and date for display
 * and forwarding check and click events to callbacks the owner supplies along with the shared
 * edit-mode flag.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.presentation

import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.GlobalConstants
import de.melledor.spo.hunting.connectivity.models.shared.presentation.IGalleryCheckableItem
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import org.joda.time.DateTime

data class SentosaGalleryItemViewModel(
    val galleryModel: SentosaGalleryModel,
    override val isInEditMode: ObservableBoolean,
    override val itemCheckedCallback: (SentosaGalleryItemViewModel, Boolean) -> Unit,
    override val itemClickedCallback: (SentosaGalleryModel) -> Unit = { },
    val language: GlobalConstants.Settings.AppLanguage,
    val measurementSystem: MeasurementSystem
) : IGalleryCheckableItem<SentosaGalleryModel, SentosaGalleryItemViewModel> {
    // Values are captured once from the item model at construction time
    val picture: String = galleryModel.model.filePath
    val name: String = galleryModel.model.name
    val date: DateTime? = galleryModel.model.date
    // Each row has its own selection flag, which starts unchecked and is separate from the shared
    // edit-mode flag.
    override val isSelected: ObservableBoolean = ObservableBoolean(false)

    // Passes this row and its current selection state to the owner's callback.
    override fun onItemChecked() {
        itemCheckedCallback(this, isSelected.getBooleanValue())
    }

    override fun onItemClicked() {
        itemClickedCallback(galleryModel)
    }
}
