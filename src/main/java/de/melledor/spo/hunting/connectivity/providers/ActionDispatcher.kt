/*
 * Runs one of four RxJava callbacks chosen by the integer type. Its untyped first and second
 * fields are unpacked with casts, so pairing a type with the wrong objects throws
 * ClassCastException when run() is called.
 */
package de.melledor.spo.hunting.connectivity.providers

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDelhiConnectingViewModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiConnectionResult
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioViewModel
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import io.reactivex.ObservableEmitter
import io.reactivex.SingleEmitter
import io.reactivex.functions.Action

class ActionDispatcher(
    val type: Int,
    val first: Any?,
    val second: Any?
) : Action {
    override fun run() {
        // Types 0 and 1 ignore first and push ReconnectingStep1 into the emitter held in second.
        // Type 2 needs both fields. Any other value, negatives included, falls to the else branch.
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val output = second as ObservableEmitter<Any>

                output.onNext(CPDti4FirmwareUpdater.FirmwareUpdateStates.ReconnectingStep1)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val output = second as ObservableEmitter<Any>

                output.onNext(CPSingapurFirmwareUpdater.FirmwareUpdateStates.ReconnectingStep1)
            }

            2 -> {
                val viewModel = first as CPDelhiConnectingViewModel
                @Suppress("UNCHECKED_CAST")
                val emitter = second as SingleEmitter<DelhiConnectionResult>

                CPDelhiConnectingViewModel.connectBluetooth(viewModel, emitter)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val zeroConsumer = first as (() -> Unit)?
                val viewModel = second as CPOverviewTokioViewModel

                // A null first skips the callback. When it is present, it runs before the refresh
                // flag is cleared.
                zeroConsumer?.invoke()

                viewModel.isRefreshingBattery.setBooleanValue(false)
            }
        }
    }
}
