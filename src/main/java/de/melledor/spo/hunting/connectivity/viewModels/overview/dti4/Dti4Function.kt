/*
 * Picks, by kind, the next request in the view model's connection steps: disconnect then wait
 * seven seconds, verify the device network, connect, or load all devices and check them against
 * the upstream value cast to String.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4

import de.melledor.spo.hunting.core.extensions.getFieldValue

import io.reactivex.Single
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

// Maps an upstream value to the view model's request chosen by kind
class Dti4Function(val viewModel: CPOverviewDti4ViewModel, val kind: Int) : Function<Any, Any> {
    override fun apply(it: Any): Any = when (kind) {
        0 -> viewModel.connectionManager.disconnect()
            .delay(7L, TimeUnit.SECONDS)
            .flatMap(Dti4FunctionMapper(5, disconnectFromDeviceFunction(viewModel)))
        // In legacy flow this step fails at once with a Dti4Supplier(0) error and skips the
        // network check.
        1 -> if (viewModel.isLegacyFlow) {
            Single.error(Dti4Supplier(0))
        } else {
            viewModel.connectionManager.verifyDeviceNetwork().flatMap(Dti4FunctionMapper(4, verifyDti4Function(viewModel)))
        }
        2 -> viewModel.connectToDevice()
        else -> viewModel.deviceModel.getFieldValue()?.serialNumber.orEmpty().let { serialNumber ->
            viewModel.connectedProductService.getAllDevices().map(Dti4FunctionMapper(3, checkIfDeviceIsAddedFunction(it as String, serialNumber)))
        }
    }
}
