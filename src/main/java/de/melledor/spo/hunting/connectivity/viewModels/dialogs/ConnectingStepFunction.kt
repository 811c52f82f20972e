/*
 * Picks, by the step fixed at construction, the reactive operation to return for an input, so one
 * class can map several stages of a connection sequence. Steps 0 and 2 start a
 * DelhiConnectionSubscriber for the serial number given as input, with its own step 1 or 0. Step 3
 * disconnects Bluetooth and yields the cause, and every unmatched step pairs the device and then
 * requests WLAN credentials.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.connectivity.models.shared.domain.WlanCredentials
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

class ConnectingStepFunction(
    val viewModel: CPDelhiConnectingViewModel,
    val step: Int
) : Function<Any, Any> {
    override fun apply(t: Any?): Any {
        // The input is cast to the type each step expects, so a wrong input type throws
        // ClassCastException.
        return when (step) {
            0 ->
                Single.create(DelhiConnectionSubscriber(viewModel, t as String, 1))
            1 ->
                Single.create(
                    com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2(16, viewModel, t as WlanCredentials)
                )
            2 ->
                Single.create(DelhiConnectionSubscriber(viewModel, t as String, 0))
            3 -> {
                val cause = t as DisconnectionCause
                // Completes with the cause, also when disconnecting fails
                viewModel.bluetoothController.disconnect()
                    .observeOn(AndroidSchedulers.mainThread())
                    .toSingleDefault(cause)
                    .onErrorReturn(TweakDisconnectionFunction(4, cause))
            }
            else ->
                viewModel.connectionManager.pairDevice().andThen(
                    viewModel.connectionManager.getWlanCredentials()
                )
        }
    }
}
