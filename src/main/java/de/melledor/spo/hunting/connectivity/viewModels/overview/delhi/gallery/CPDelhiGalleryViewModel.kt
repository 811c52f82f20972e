/*
 * Connects the shared root's model, event streams and selection flag to the generic gallery base,
 * and gives the root's filter stream to the base as refreshEvents. On construction it subscribes
 * to the connection manager's events and switches them to the main thread. It copies each state
 * into two bindable fields. The subscription is kept in the disposables bag, so it ends with the
 * view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.GalleryTab
import de.melledor.spo.hunting.connectivity.helpers.menagers.ConnectionState
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryViewModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope
import de.melledor.spo.hunting.shared.extensions.subscribeTo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

@NestedThriceFragmentScope
class CPDelhiGalleryViewModel @Inject constructor(
    root: CPDelhiGalleryRootViewModel,
    val connectionManager: ICPDelhiConnectionManager
) : CPGalleryViewModel<DelhiModel>() {

    /**
     * Holds None until the first connection event arrives.
     */
    val connectionState = ObservableField<ConnectionState>(ConnectionState.None)
    val bluetoothWifiConnected = ObservableBoolean()
    val selectedModel = root.model
    val filtersChanged = root.filtersChanged
    val mediaTransferred = root.mediaTransferred
    val mediaDeleted = root.mediaDeleted
    val selectionEnabled = root.selectionEnabled
    /**
     * Starts on the Local tab.
     */
    val tabPosition = ObservableInt(GalleryTab.Local.position)
    override val galleryType = ObservableField(GalleryType.List)

    override val galleryModel get() = selectedModel

    override val refreshEvents: Observable<Unit> get() = filtersChanged

    init {
        connectionManager
            .observeConnectionEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeTo {
                connectionState.set(it)
                // True only for BluetoothWifi, so any other state, None included, clears it.
                bluetoothWifiConnected.set(it == ConnectionState.BluetoothWifi)
            }.addToDisposeBag(disposables)
    }
}
