/*
 * Turns a trigger value into a connection-manager call on the device view model, chosen by kind: 0
 * enables the access point and then fetches the WLAN credentials, 1 disconnects the current device
 * and reports why, and any other kind sends the time zone and the settings date to the device.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi

import de.melledor.spo.hunting.connectivity.exceptions.EmptySerialNumberException
import de.melledor.spo.hunting.core.extensions.getFieldValue

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableToSingle

class ViewModelFunction(val viewModel: CPOverviewDelhiViewModel, val kind: Int) :
    Function<Any, Any> {
    override fun apply(t: Any): Any = when (kind) {
        0 -> (t as Unit).let {
            viewModel.connectionManager.run {
                enableAccessPoint().andThen(getWlanCredentials())
            }
        }
        // Without a device model or serial number this branch yields null, so the elvis below
        // turns it into a failed Single carrying EmptySerialNumberException.
        1 -> (t as CPOverviewDelhiViewModel.DisconnectionCause?).let { disconnectionCause ->
            viewModel.deviceModel.getFieldValue()?.serialNumber?.let { serial ->
                val completable = viewModel.connectionManager.disconnect(serial)
                // Emits the cause once the disconnection has completed
                if (disconnectionCause == null) throw NullPointerException("completionValue is null")
                // On success DisconnectedHandler runs on the main thread, and then the cause is
                // emitted as the result.
                CompletableToSingle<CPOverviewDelhiViewModel.DisconnectionCause>(completable, null, disconnectionCause)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(FunctionConsumer(14) { DisconnectedHandler(viewModel).invoke(disconnectionCause) })
                    .map { disconnectionCause }
            }
        } ?: Single.error<Any>(EmptySerialNumberException())
        else -> (t as Unit).let {
            viewModel.connectionManager.setDeviceTime(
                viewModel.timeZone,
                viewModel.dateTimeFromSettings
            )
        }
    }
}
