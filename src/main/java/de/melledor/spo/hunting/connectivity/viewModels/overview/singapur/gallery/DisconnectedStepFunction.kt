/*
 * Runs one step of the Singapur connect flow, chosen by step, and returns a Single typed as Any
 * for the caller's chain. Step 0 checks the device network, step 1 checks the device against the
 * fetched connected products, and any other value connects to the device's SSID.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.connectivity.exceptions.MissingSSIDException

import io.reactivex.Single
import io.reactivex.functions.Function

class DisconnectedStepFunction(private val viewModel: CPSingapurGalleryDisconnectedViewModel, val step: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any =
            when (step) {
                // Errors from the network check go to VerifySingapurFunction instead of ending the
                // chain.
                0 -> viewModel.singapurConnectionManager.verifyDeviceNetwork().onErrorResumeNext { e: Throwable -> VerifySingapurFunction(viewModel).invoke(e) }
                1 -> {
                    val serialNumber = viewModel.singapurModel.getFieldValue()?.serialNumber.orEmpty()
                    // t must be the String emitted by the step before, or the cast throws.
                    viewModel.connectedProductService.fetchConnectedProducts().map { CheckIfDeviceIsAddedFunction(t as String, serialNumber).invoke(it) }
                }
                // Emits the SSID of the current device before connecting to it
                else -> Single.create<String> {
                    val model = viewModel.singapurModel.getFieldValue()
                    if (model != null) {
                        it.onSuccess(model.ssid)
                    } else {
                        it.onError(MissingSSIDException())
                    }
                }.flatMap { ConnectFunction(viewModel).invoke(it) }
            }

}
