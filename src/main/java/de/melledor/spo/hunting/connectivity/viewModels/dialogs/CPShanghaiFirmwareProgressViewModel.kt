/*
 * Maps the firmware update states of IShanghaiBleController onto bindable fields for a progress
 * dialog. The init block subscribes once to firmwareUpdateState for the view model's lifetime, and
 * each state sets the step message, the dialog state, the progress or the completion flag. The
 * subscription is disposed with disposeBag.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import androidx.databinding.ObservableField

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.bluetooth.products.ShanghaiFirmwareUpdateState
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.IShanghaiBleController
import de.melledor.spo.hunting.connectivity.models.shanghai.CPShanghaiUpdateState
import de.melledor.spo.hunting.connectivity.models.shanghai.FirmwareUpdateClose
import de.melledor.spo.hunting.connectivity.models.shanghai.FirmwareUpdateConnecting
import de.melledor.spo.hunting.connectivity.models.shanghai.FirmwareUpdateSending
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.extensions.subscribeObservable
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import javax.inject.Inject

class CPShanghaiFirmwareProgressViewModel
@Inject constructor(shanghaiUpdater: IShanghaiBleController) : BaseViewModel() {

    val progress = ObservableField(0)

    val state = ObservableField<CPShanghaiUpdateState>(FirmwareUpdateConnecting)

    val messageResId = ObservableField(R.string.shanghai__firmware_update__step_1)

    val totalSize = ObservableField(0)

    val isCompleted = ObservableField(false)

    init {
        // States other than Initial, StartSendFile and FinishSendFile move the dialog to
        // FirmwareUpdateClose.
        subscribeObservable(shanghaiUpdater.firmwareUpdateState) { shanghaiState ->
            when (shanghaiState) {
                is ShanghaiFirmwareUpdateState.Initial -> {
                    messageResId.set(R.string.shanghai__firmware_update__step_1)
                    state.set(FirmwareUpdateConnecting)
                }
                is ShanghaiFirmwareUpdateState.StartSendFile -> {
                    messageResId.set(R.string.shanghai__firmware_update__step_2)
                    // Progress takes the file size reported by StartSendFile, not a percentage.
                    progress.set(shanghaiState.size)
                    state.set(FirmwareUpdateSending)
                }
                is ShanghaiFirmwareUpdateState.FinishSendFile ->{
                    progress.set(0)
                    isCompleted.set(true)
                }
                else -> state.set(FirmwareUpdateClose)
            }
        }.disposeWith(disposeBag)
    }
}
