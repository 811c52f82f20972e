/*
 * Maps the Singapur updater's progress stream onto two data-bound fields for a multi-step firmware
 * dialog: a detailed state and a coarse progress kind of confirmation, loader or reconnecting. A
 * property callback registered first copies each new state's step string resource into titleRes,
 * so the title follows every state change except CloseDialog. Each progress value sets
 * progressState before state, so by the time the callback runs the progress kind is already
 * current. The subscription is tied to the base class's disposables.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.enums.CPSingapurUpdateState
import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater
import de.melledor.spo.hunting.connectivity.providers.ICPSingapurFirmwareUpdater
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeTo
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import javax.inject.Inject

class CPSingapurFirmwareProgressViewModel @Inject constructor(singapurUpdater: ICPSingapurFirmwareUpdater) : BaseViewModel() {

    /**
     * Holds null until the first progress value arrives; the callback skips null, so titleRes
     * keeps its empty initial text until then.
     */
    val state = ObservableField<CPSingapurUpdateState>()
    // string resource id of the initial title
    val titleRes = ObservableField(R.string.empty)
    /**
     * Starts at CONFIRMATION; CloseDialog and ReconnectingError leave it unchanged.
     */
    val progressState = ObservableField(ProgressUpdateState.CONFIRMATION)

    init {

        // keep the title in sync with the step of the current state
        state.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                state.get()?.let { state ->
                    if (state != CPSingapurUpdateState.CloseDialog) {
                        // For example, a LoaderStep1 state sets the title to that state's step
                        // resource, while CloseDialog keeps the title from the previous step.
                        titleRes.set(state.step)
                    }
                }
            }
        })

        with(singapurUpdater) {
            getProgressStream().subscribeTo {
                when {
                    // Plain entries are compared with ==, while the loader entries are tested with
                    // is, so any instance of those loader types matches its branch.
                    it == CPSingapurFirmwareUpdater.FirmwareUpdateStates.FileUpdate -> {
                        progressState.set(ProgressUpdateState.CONFIRMATION)
                        state.set(CPSingapurUpdateState.ConfirmOnDevice)
                    }
                    it is CPSingapurFirmwareUpdater.FirmwareUpdateStates.FileUpdateLoader -> {
                        progressState.set(ProgressUpdateState.LOADER)
                        state.set(CPSingapurUpdateState.Loader)
                    }
                    it == CPSingapurFirmwareUpdater.FirmwareUpdateStates.FileUpdateStep1 -> {
                        progressState.set(ProgressUpdateState.CONFIRMATION)
                        state.set(CPSingapurUpdateState.ConfirmOnDeviceStep1)
                    }
                    it is CPSingapurFirmwareUpdater.FirmwareUpdateStates.FileUpdateLoaderStep1 -> {
                        progressState.set(ProgressUpdateState.LOADER)
                        state.set(CPSingapurUpdateState.LoaderStep1)
                    }
                    it == CPSingapurFirmwareUpdater.FirmwareUpdateStates.ReconnectingStep1 -> {
                        progressState.set(ProgressUpdateState.RECONECTING)
                        state.set(CPSingapurUpdateState.MiddleReconnecting)
                    }
                    it == CPSingapurFirmwareUpdater.FirmwareUpdateStates.FileUpdateStep2 -> {
                        progressState.set(ProgressUpdateState.CONFIRMATION)
                        state.set(CPSingapurUpdateState.ConfirmOnDeviceStep2)
                    }
                    it is CPSingapurFirmwareUpdater.FirmwareUpdateStates.FileUpdateLoaderStep2 -> {
                        progressState.set(ProgressUpdateState.LOADER)
                        state.set(CPSingapurUpdateState.LoaderStep2)
                    }
                    // A reconnect error keeps the current state, progress kind and title instead
                    // of closing the dialog; any value not listed above falls through to
                    // CloseDialog.
                    it == CPSingapurFirmwareUpdater.FirmwareUpdateStates.ReconnectingError -> {
                        // no states update
                    }
                    else -> state.set(CPSingapurUpdateState.CloseDialog)
                }
            }.addToDisposeBag(disposables)
        }
    }
}
