/*
 * Gallery screen model for a Singapur device that takes its model, refresh and delete streams and
 * connection flag from the shared root view model and starts in list layout. It also keeps
 * isConnecting in step with the device state the connection manager reports.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryViewModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope

import io.reactivex.Observable

import javax.inject.Inject

@NestedThriceFragmentScope
class CPSingapurGalleryViewModel @Inject constructor(root: CPSingapurGalleryRootViewModel, connectionManager: ICPSingapurConnectionManager) : CPGalleryViewModel<SingapurModel>() {

    override val galleryType = ObservableField<GalleryType>(GalleryType.List)

    val singapurModel = root.singapurModel
    override val refreshEvents: Observable<Unit> = root.refreshEvents
    val deleteEvents = root.deleteEvents
    val isConnected = root.isConnected
    val isConnecting = ObservableBoolean()

    /**
     * This is the same field as singapurModel, so the base gallery sees any change to the selected
     * device.
     */
    override val galleryModel: ObservableField<SingapurModel> = singapurModel

    init {
        // The serial number is read once here, as an empty string if no model is set yet, and the
        // subscription lives until disposeBag is disposed.
        connectionManager.observeDeviceState(this.singapurModel.get()?.serialNumber.orEmpty()).subscribe { isConnecting.set(it) }
                .addToDisposeBag(disposeBag)
    }

}
