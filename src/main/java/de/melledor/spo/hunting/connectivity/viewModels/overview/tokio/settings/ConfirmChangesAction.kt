/*
 * Final step of a confirm: sets changesConfirmed and, when an SSID was captured, asks the wifi
 * manager to connect to it, with the connection's disposable tied to the view model's bag.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings

import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.toDisposable

internal class ConfirmChangesAction(private val viewModel: CPTokioSettingsViewModel, private val value: String?) :
    (Unit) -> Unit {
    override fun invoke(result: Unit) {
        viewModel.changesConfirmed = true
        value?.let { ssid ->
            viewModel.huntingWifiManager.connectTo(ssid).toDisposable().addToDisposeBag(viewModel.disposables)
        }
    }
}
