/*
 * Confirms the changes: marks the view model as submitting, starts a product sync and, when an
 * SSID is given, a wifi connection to it, without waiting for either.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings

import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeSingle

/** Sends the sync request and connects to the given wifi network, if any */
class ConfirmChangesStep(
    private val viewModel: CPDti4SettingsViewModel,
    private val ssid: String?
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        viewModel.isSubmitting = true
        viewModel.service
            .syncProduct()
            .subscribeSingle()
            .addToDisposeBag(viewModel.disposables)
        // Both subscriptions go into the view model's disposables. A null SSID skips reconnecting.
        ssid?.let {
            viewModel.huntingWifiManager
                .connectTo(it)
                .subscribeSingle()
                .addToDisposeBag(viewModel.disposables)
        }
    }
}
