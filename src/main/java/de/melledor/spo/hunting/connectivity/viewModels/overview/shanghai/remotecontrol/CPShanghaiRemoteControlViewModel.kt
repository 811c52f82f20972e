/*
 * Sends a power press to a Shanghai product through the repository when the power button is
 * clicked. Whether anything is sent depends on isPoweredOn, which is read from the root view model
 * once, at construction.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.remotecontrol

import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.CommandValue
import de.melledor.spo.hunting.connectivity.repository.CPShanghaiRepository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPShanghaiRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPOverviewShanghaiRootViewModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeSafe
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import javax.inject.Inject

class CPShanghaiRemoteControlViewModel @Inject constructor(
    repository: DefaultCPShanghaiRepository,
    root: CPOverviewShanghaiRootViewModel
) : BaseViewModel() {

    val repository: CPShanghaiRepository = repository

    /**
     * This is set only once, so a later change in what root.isDemoProduct() returns is not seen
     * here.
     */
    val isPoweredOn = root.isDemoProduct()

    fun onPowerButtonClick() {
        if (!isPoweredOn) {
            // The command's result is ignored, and the subscription is added to the disposables
            // inherited from BaseViewModel.
            repository.dispatchCommand(CommandValue.POWER_PRESS)
                .subscribeSafe {}
                .addToDisposeBag(disposables)
        }
    }

}
