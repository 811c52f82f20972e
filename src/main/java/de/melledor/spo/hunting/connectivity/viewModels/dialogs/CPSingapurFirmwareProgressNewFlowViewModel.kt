/*
 * Drives a firmware-upload progress dialog that shows a loader until either of two updaters leaves
 * the file-upload state. The constructor subscribes to the state streams of both the Singapur and
 * the Dti4 updater. Any emitted value other than FileUpload switches the shared state field to
 * CloseDialog. Both subscriptions go into the base class's disposables, so their lifetime follows
 * that bag.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.models.enums.CPSingapurUpdateStateNewFlow
import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater
import de.melledor.spo.hunting.connectivity.providers.ICPDti4FirmwareUpdater
import de.melledor.spo.hunting.connectivity.providers.ICPSingapurFirmwareUpdater
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeTo
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import javax.inject.Inject

class CPSingapurFirmwareProgressNewFlowViewModel @Inject constructor(singapurUpdater: ICPSingapurFirmwareUpdater, dti4Updater: ICPDti4FirmwareUpdater) : BaseViewModel() {

    /**
     * Starts at Loader; only the subscriptions below change it, and only ever to CloseDialog, so
     * once closed it never returns to Loader.
     */
    val state = ObservableField(CPSingapurUpdateStateNewFlow.Loader)

    init {
        with(singapurUpdater) {
            getStateStream().subscribeTo {
                if (it != CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow.FileUpload) {
                    state.set(CPSingapurUpdateStateNewFlow.CloseDialog)
                }
            }.addToDisposeBag(disposables)
        }

        with(dti4Updater) {
            getStateStream().subscribeTo {
                // The Dti4 stream is compared against the same
                // FirmwareUpdateStatesNewFlow.FileUpload value as the Singapur stream, so both
                // updaters close the dialog under the same rule.
                if (it != CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow.FileUpload) {
                    state.set(CPSingapurUpdateStateNewFlow.CloseDialog)
                }
            }.addToDisposeBag(disposables)
        }
    }
}
