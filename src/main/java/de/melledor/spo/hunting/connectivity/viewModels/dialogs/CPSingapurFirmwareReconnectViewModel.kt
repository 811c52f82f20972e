/*
 * Backs a reconnect dialog by watching the Singapur updater's progress stream and raising the
 * finished flag once it reports FinalSuccess or Cancelled; all other values are ignored. The
 * updater itself is exposed, and the subscription lives in the base class's disposables.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater
import de.melledor.spo.hunting.connectivity.providers.ICPSingapurFirmwareUpdater
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeTo
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import javax.inject.Inject

class CPSingapurFirmwareReconnectViewModel @Inject constructor(singapurUpdater: ICPSingapurFirmwareUpdater) : BaseViewModel() {
    /**
     * Set by the owner; nothing in this class invokes it.
     */
    var onCancel: (() -> Unit)? = null

    val updater = singapurUpdater
    /**
     * Starts false and is only ever set to true.
     */
    val finished = ObservableBoolean()

    init {

        with(singapurUpdater) {
            getProgressStream().subscribeTo {
                when {
                    it == CPSingapurFirmwareUpdater.FirmwareUpdateStates.FinalSuccess -> {
                        finished.set(true)
                    }
                    it == CPSingapurFirmwareUpdater.FirmwareUpdateStates.Cancelled -> {
                        finished.set(true)
                    }
                }
            }.addToDisposeBag(disposables)
        }
    }
}
