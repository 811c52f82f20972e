/*
 * Watches the firmware updater's progress stream and raises the reconnected flag once the update
 * finishes, either successfully or by being cancelled. The dialog binds to that flag, and the
 * updater is also exposed for other callers.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.connectivity.providers.CPDti4FirmwareUpdater
import de.melledor.spo.hunting.connectivity.providers.ICPDti4FirmwareUpdater
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeOnNext
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import javax.inject.Inject

class CPDti4FirmwareReconnectViewModel @Inject constructor
(
    dti4Updater: ICPDti4FirmwareUpdater,
)
    : BaseViewModel() {

    var onReconnected: (() -> Unit)? = null

    val updater = dti4Updater
    // Only ever set to true here. Nothing shown resets it, so it stays true once raised.
    val reconnected = ObservableBoolean()

    init
    {
        // Every state other than FinalSuccess and Cancelled leaves the flag as it is. The
        // subscription is disposed together with the view model's disposables.
        dti4Updater.getProgressStream().subscribeOnNext { state ->
            when (state)
            {
                CPDti4FirmwareUpdater.FirmwareUpdateStates.FinalSuccess -> reconnected.set(true)
                CPDti4FirmwareUpdater.FirmwareUpdateStates.Cancelled -> reconnected.set(true)
                else -> Unit
            }
        }.addToDisposeBag(disposables)
    }
}
