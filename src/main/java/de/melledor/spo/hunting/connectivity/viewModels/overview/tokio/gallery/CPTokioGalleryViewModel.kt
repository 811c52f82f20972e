/*
 * Adapts the shared gallery root into the generic gallery view model for Tokio models. Model,
 * refresh, connect and deletion streams are taken from root, so every view model built from the
 * same root sees the same events. It starts in list layout and keeps a connection flag updated
 * from the connection manager for as long as its disposeBag lives.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryViewModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope
import io.reactivex.Observable
import javax.inject.Inject

@NestedThriceFragmentScope
class CPTokioGalleryViewModel @Inject constructor(
    root: CPTokioGalleryRootViewModel,
    connectionManager: ICPTokioConnectionManager
) : CPGalleryViewModel<TokioModel>() {

    val tokioModel = root.tokioModel

    /**
     * The root's model field; it holds null until a product is loaded.
     */
    @Suppress("UNCHECKED_CAST")
    override val galleryModel: ObservableField<TokioModel> get() = tokioModel as ObservableField<TokioModel>

    val refreshObservable = root.refreshObservable

    override val refreshEvents: Observable<Unit> get() = refreshObservable

    val connectObservable = root.connectObservable

    val mediaDeletedObservable = root.mediaDeletedObservable

    val filtersEnabled = root.connected

    override val galleryType = ObservableField(GalleryType.List)

    val connected = ObservableBoolean()

    /**
     * The serial number is read once at construction, so a model loaded later does not change
     * which device is observed, and with no model an empty string is passed.
     */
    init {
        // keeps the connection state of this device's serial number in sync
        connectionManager.observeDeviceState(tokioModel.get()?.serialNumber ?: "")
            .subscribe { connected.set(it) }
            .addToDisposeBag(disposeBag)
    }
}
