/*
 * Exposes the product service, a demo-mode flag and a bindable connection flag. From construction
 * on, the connection flag follows the connection manager's device state.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.remotecontrol

import androidx.databinding.ObservableBoolean

import de.melledor.spo.hunting.connectivity.helpers.menagers.CPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.api.tokio.DefaultTokioProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import javax.inject.Inject

class CPTokioRemoteControlViewModel @Inject constructor(
        tokioProductService: DefaultTokioProductService,
        root: CPOverviewTokioRootViewModel,
        connectionManager: CPTokioConnectionManager
) : BaseViewModel() {

    val productService: ITokioProductService = tokioProductService

    /**
     * Read once at construction, so later changes on the root are not reflected.
     */
    val isRootActive: Boolean = root.isDemoModel()

    /**
     * Starts false until the first device state arrives.
     */
    val connectedState: ObservableBoolean = ObservableBoolean()

    /**
     * Without a root model, the empty serial number is observed; the subscription is kept in
     * disposables.
     */
    init {
        // Mirror the product's connection state into the bindable flag
        connectionManager.observeDeviceState(root.model.get()?.serialNumber ?: "")
                .subscribe { connectedState.set(it) }
                .addToDisposeBag(disposables)
    }
}
