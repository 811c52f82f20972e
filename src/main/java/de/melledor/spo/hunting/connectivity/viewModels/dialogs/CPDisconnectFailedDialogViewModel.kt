/*
 * Runs a command that watches the state of the device passed from the failed-disconnect dialog and
 * keeps retryVisible updated from each emission. The device type picks the connection manager:
 * Delhi devices are judged by their connection state, and the other four types by a boolean device
 * state. The command's Single succeeds as soon as it subscribes, so callers do not wait for any
 * state. Updates keep arriving through the subscription held in disposeBag. Each run clears the
 * bag first, so only the latest device's stream remains.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.dialogs.CPDisconnectFailedDialogFragment
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ConnectionState
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single
import javax.inject.Inject

class CPDisconnectFailedDialogViewModel @Inject constructor(
        singapurConnectionManager: CPSingapurConnectionManager,
        dti4ConnectionManager: CPDti4ConnectionManager,
        delhiConnectionManager: ICPDelhiConnectionManager,
        sentosaConnectionManager: ICPSentosaConnectionManager,
        tokioConnectionManager: CPTokioConnectionManager
) : BaseViewModel() {

    /**
     * Three managers arrive as concrete classes but are stored under their interface types, so the
     * command below uses only interface members.
     */
    private val singapurConnectionManager: ICPSingapurConnectionManager = singapurConnectionManager
    private val dti4ConnectionManager: ICPDti4ConnectionManager = dti4ConnectionManager
    private val delhiConnectionManager: ICPDelhiConnectionManager = delhiConnectionManager
    private val sentosaConnectionManager: ICPSentosaConnectionManager = sentosaConnectionManager
    private val tokioConnectionManager: ICPTokioConnectionManager = tokioConnectionManager

    /**
     * Null until the first state emission after a run; device types that match no branch leave it
     * as it was.
     */
    val retryVisible = ObservableField<Boolean>()
    val disconnectCommand = RxCommand<CPDisconnectFailedDialogFragment.DisconnectingDevice, Unit> { device ->
        Single.create<Unit> { emitter ->
            val serialNumber = device.serialNumber

            // Ends the subscriptions from a previous run so that two devices cannot write
            // retryVisible at the same time.
            disposeBag.clear()
            when (device.type) {
                // For boolean device states retryVisible is the inverse: an emission of false sets
                // it true, and true sets it false.
                CPDisconnectFailedDialogFragment.DisconnectingDevice.Type.Singapur -> singapurConnectionManager.observeDeviceState(serialNumber)
                        .subscribe { retryVisible.setFieldValue(!it) }
                        .addToDisposeBag(disposeBag)
                CPDisconnectFailedDialogFragment.DisconnectingDevice.Type.Dti4 -> dti4ConnectionManager.observeDeviceState(serialNumber)
                        .subscribe { retryVisible.setFieldValue(!it) }
                        .addToDisposeBag(disposeBag)
                CPDisconnectFailedDialogFragment.DisconnectingDevice.Type.Tokio -> tokioConnectionManager.observeDeviceState(serialNumber)
                        .subscribe { retryVisible.setFieldValue(!it) }
                        .addToDisposeBag(disposeBag)
                // Any Delhi connection state other than BluetoothWifi sets retryVisible true;
                // BluetoothWifi sets it false.
                CPDisconnectFailedDialogFragment.DisconnectingDevice.Type.Delhi -> delhiConnectionManager.observeConnectionState(serialNumber)
                        .subscribe { retryVisible.setFieldValue(it != ConnectionState.BluetoothWifi) }
                        .addToDisposeBag(disposeBag)
                CPDisconnectFailedDialogFragment.DisconnectingDevice.Type.Sentosa -> sentosaConnectionManager.observeDeviceState(serialNumber)
                        .subscribe { retryVisible.setFieldValue(!it) }
                        .addToDisposeBag(disposeBag)
                else -> {
                }
            }

            emitter.onSuccess(Unit)
        }
    }.also {
        // Registers the command in disposeBag so it is disposed together with the bag's other
        // entries.
        disposeBag.add(it)
    }
}
