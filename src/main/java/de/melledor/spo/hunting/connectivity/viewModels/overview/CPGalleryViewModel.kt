/*
 * Base for gallery view models: a subclass supplies a stream of refresh signals and bindable
 * fields for the gallery type and for its gallery model of type T.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPGalleryModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Observable

abstract class CPGalleryViewModel<T : CPGalleryModel> : BaseViewModel() {
    abstract val refreshEvents: Observable<Unit>

    abstract val galleryType: ObservableField<GalleryType>
    abstract val galleryModel: ObservableField<T>

}
