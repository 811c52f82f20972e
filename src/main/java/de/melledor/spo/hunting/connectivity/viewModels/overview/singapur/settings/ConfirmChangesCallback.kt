/*
 * Marks resetRequested, disconnects the product and, when an ssid is given, connects Wi-Fi to it.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings

import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeToSingle

class ConfirmChangesCallback(
    private val viewModel: CPSingapurSettingsViewModel,
    private val ssid: String?
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        viewModel.resetRequested = true
        viewModel.service
            .disconnectProduct()
            .subscribeToSingle()
            .addToDisposeBag(viewModel.disposables)

        // Both subscriptions are held in the view model's disposables, and the connect does not
        // wait for the disconnect.
        ssid?.let {
            viewModel.huntingWifiManager.connectTo(it)
                .subscribeToSingle()
                .addToDisposeBag(viewModel.disposables)
        }
    }
}
