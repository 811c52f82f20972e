/*
 * Turns the firmware updater's progress stream into two observable values a dialog can bind to:
 * the coarse progressState (confirmation, loader or reconnecting) and the detailed updateState. A
 * property callback on updateState then derives titleRes from the new state's step. The callback
 * is registered in init before the stream subscription, so the first emission already updates the
 * title. The subscription is added to the base class's disposables and lives as long as they do.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.models.enums.CPDti4UpdateState
import de.melledor.spo.hunting.connectivity.providers.CPDti4FirmwareUpdater
import de.melledor.spo.hunting.connectivity.providers.ICPDti4FirmwareUpdater
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeOnNext
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import javax.inject.Inject

class CPDti4FirmwareProgressViewModel @Inject constructor(
    firmwareUpdater: ICPDti4FirmwareUpdater
) : BaseViewModel()
{
    /**
     * Starts empty, so titleRes keeps its initial header until the first progress event arrives.
     */
    val updateState = ObservableField<CPDti4UpdateState>()
    /**
     * Holds a string resource id. It is only changed by the updateState callback, so after
     * CloseDialog it keeps the last step's title.
     */
    val titleRes = ObservableField(de.melledor.spo.hunting.R.string.firmware_update_header_loader)
    val progressState: ObservableField<ProgressUpdateState> = ObservableField(ProgressUpdateState.CONFIRMATION)

    init
    {
        // ObservableField only notifies when set is given a value different from the current one,
        // so a repeated state does not reset the title.
        updateState.addOnPropertyChangedCallback(object : OnPropertyChangedCallback()
        {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int)
            {
                val state = updateState.get()
                // CloseDialog is skipped so the title of the last shown step stays visible while
                // the dialog closes; a null state is ignored as well.
                if (state != null && state != CPDti4UpdateState.CloseDialog)
                {
                    titleRes.set(state.step)
                }
            }
        })

        // Each event sets progressState first and updateState second. A view bound to both
        // therefore sees the coarse mode before the title callback runs.
        firmwareUpdater.getProgressStream()
            .subscribeOnNext {
                // Loader cases are matched with "is", so any instance of those types counts, while
                // the other cases are compared by equality. Every event not listed here, apart
                // from ReconnectingError, closes the dialog. For example, a final success or a
                // cancel falls through to CloseDialog.
                when (it)
                {
                    CPDti4FirmwareUpdater.FirmwareUpdateStates.FileUpdate ->
                    {
                        progressState.set(ProgressUpdateState.CONFIRMATION)
                        updateState.set(CPDti4UpdateState.ConfirmOnDevice)
                    }
                    is CPDti4FirmwareUpdater.FirmwareUpdateStates.FileUpdateLoader ->
                    {
                        progressState.set(ProgressUpdateState.LOADER)
                        updateState.set(CPDti4UpdateState.Loader)
                    }
                    CPDti4FirmwareUpdater.FirmwareUpdateStates.FileUpdateStep1 ->
                    {
                        progressState.set(ProgressUpdateState.CONFIRMATION)
                        updateState.set(CPDti4UpdateState.ConfirmOnDeviceStep1)
                    }
                    is CPDti4FirmwareUpdater.FirmwareUpdateStates.FileUpdateLoaderStep1 ->
                    {
                        progressState.set(ProgressUpdateState.LOADER)
                        updateState.set(CPDti4UpdateState.LoaderStep1)
                    }
                    CPDti4FirmwareUpdater.FirmwareUpdateStates.ReconnectingStep1 ->
                    {
                        progressState.set(ProgressUpdateState.RECONECTING)
                        updateState.set(CPDti4UpdateState.MiddleReconnecting)
                    }
                    CPDti4FirmwareUpdater.FirmwareUpdateStates.FileUpdateStep2 ->
                    {
                        progressState.set(ProgressUpdateState.CONFIRMATION)
                        updateState.set(CPDti4UpdateState.ConfirmOnDeviceStep2)
                    }
                    is CPDti4FirmwareUpdater.FirmwareUpdateStates.FileUpdateLoaderStep2 ->
                    {
                        progressState.set(ProgressUpdateState.LOADER)
                        updateState.set(CPDti4UpdateState.LoaderStep2)
                    }
                    // a reconnection error leaves the dialog state unchanged
                    CPDti4FirmwareUpdater.FirmwareUpdateStates.ReconnectingError -> Unit
                    else -> updateState.set(CPDti4UpdateState.CloseDialog)
                }
            }
            .addToDisposeBag(disposables)
    }
}
