/*
 * Exposes the selected model and gallery type from the root gallery view model when the device is
 * disconnected. Both fields reuse the root's ObservableField objects, so a value set on either
 * side is seen by both.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import javax.inject.Inject

class CPDelhiGalleryDisconnectedViewModel @Inject constructor(
    val root: CPDelhiGalleryViewModel,
    val connectionManager: ICPDelhiConnectionManager
) : BaseViewModel() {
    val delhiModel: ObservableField<DelhiModel> = root.selectedModel
    val galleryType: ObservableField<GalleryType> = root.galleryType

    /**
     * Null when the selected model is unset or has no serial number, because the safe call passes
     * null through.
     */
    fun getSerialNumber(): String? = delhiModel.getFieldValue()?.serialNumber
}
