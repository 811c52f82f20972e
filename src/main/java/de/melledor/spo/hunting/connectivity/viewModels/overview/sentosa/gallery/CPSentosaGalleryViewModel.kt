/*
 * Exposes the gallery screen's state for data binding. It re-exports the root's model, flag and
 * event streams, and keeps a gallery type that starts at GalleryType.List and a selected tab that
 * starts at the Local tab's position. In init it subscribes to the connection manager's device
 * state for the current model's serial number and copies each emitted value into isConnected. The
 * subscription is released with the dispose bag.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.GalleryTab
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import javax.inject.Inject

@NestedThriceFragmentScope
class CPSentosaGalleryViewModel @Inject constructor(
    root: CPSentosaGalleryRootViewModel,
    private val connectionManager: ICPSentosaConnectionManager,
) : BaseViewModel() {
    val isConnected = ObservableBoolean()
    val sentosaModel = root.sentosaModel

    val galleryType: ObservableField<GalleryType> =
        ObservableField(GalleryType.List)

    val filtersChanged = root.filtersChanged
    val mediaTransferred = root.mediaTransferred
    val mediaDeleted = root.mediaDeleted
    val hasFilters = root.hasFilters
    val selectedTab = ObservableInt(GalleryTab.Local.position)

    init {
        // The serial number is read only once, here. If no model is selected it falls back to an
        // empty string, and selecting a model later does not resubscribe.
        connectionManager.observeDeviceState(sentosaModel.get()?.serialNumber ?: "")
            .subscribe { isConnected.set(it) }
            .addToDisposeBag(disposeBag)
    }
}
