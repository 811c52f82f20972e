/*
 * Gallery view model for a Dti4Model that reuses the root view model's model, connected value and
 * dismiss and retry streams. It tells the base gallery to show a list and to refresh on every
 * dismiss. It also mirrors, through the connection manager, whether the device is added.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryViewModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope
import io.reactivex.Observable
import javax.inject.Inject

@NestedThriceFragmentScope
class CPDti4GalleryViewModel @Inject constructor(
    root: CPDti4GalleryRootViewModel,
    connectionManager: ICPDti4ConnectionManager
) : CPGalleryViewModel<Dti4Model>() {

    /**
     * The getter reads the model property on each access, so it returns the property declared
     * further down instead of capturing a value during initialization.
     */
    override val galleryModel: ObservableField<Dti4Model> get() = model

    override val galleryType = ObservableField(GalleryType.List)

    val model = root.model
    val dismissEvents = root.dismissEvents
    val retryEvents = root.retryEvents
    val connected = root.connected

    val deviceAdded = ObservableBoolean()

    /**
     * Each dismiss signal doubles as a refresh signal for the base gallery.
     */
    override val refreshEvents: Observable<Unit>
        get() = dismissEvents

    init {
        // With no model or no serial number, an empty string is passed to observeDeviceState.
        val serialNumber = model.get()?.serialNumber.orEmpty()
        // Each emitted Boolean is written to deviceAdded, and the subscription joins disposables
        // so it is disposed with the view model.
        connectionManager.observeDeviceState(serialNumber)
            .subscribe { deviceAdded.set(it) }.addToDisposeBag(disposables)
    }
}
