/*
 * Provides the steps of CPOverviewSingapurViewModel's device-connection flow as RxJava Functions,
 * chosen by kind. Kind 1 checks the device network, kind 2 connects, kind 0 disconnects under a
 * timeout, and any other kind checks the cached products. Kinds 0 to 2 expect Unit input; the last
 * expects a String.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.OverviewDti4ResultCallable
import de.melledor.spo.hunting.core.extensions.getFieldValue

import io.reactivex.Single
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

class SingapurViewModelSteps(
    private val viewModel: CPOverviewSingapurViewModel,
    private val kind: Int
) : Function<Any, Any> {

    override fun apply(t: Any) = when(kind) {
        0x1 -> {
            t as Unit
            if (viewModel.skipModelInit) {
                // When skipModelInit is set, the network check is skipped and the step fails with
                // the throwable that OverviewDti4ResultCallable(1) returns, created when the
                // Single is subscribed.
                Single.error<String> { OverviewDti4ResultCallable(1).call() as Throwable }
            } else {
                // Any error from the network check is not passed on; verifySingapur2(viewModel)
                // supplies the Single that continues the chain.
                viewModel.connectionManager.verifyDeviceNetwork()
                    .onErrorResumeNext(
                        SingapurFunctionAdapter(
                            0x4,
                            verifySingapur2(viewModel)
                        )
                    )
            }
        }
        0x2 -> {
            t as Unit
            viewModel.connectToDevice()
        }
        0x0 -> {
            t as Unit
            // If disconnect has not emitted within 7 seconds, the Single fails with
            // TimeoutException and disconnectFromDevice never runs.
            viewModel.connectionManager.disconnect()
                .timeout(7L, TimeUnit.SECONDS)
                .flatMap(SingapurFunctionAdapter(0x3, disconnectFromDevice(viewModel)))
        }
        else -> {
            t as String
            // A missing model or serial number falls back to an empty string, so the lookup still
            // runs.
            val serialNumber = viewModel.singapurModel.getFieldValue()?.serialNumber ?: ""
            viewModel.connectedProductService.listCachedProducts()
                .map(SingapurFunctionAdapter(0x5, checkIfDeviceIsAdded(t, serialNumber)))
        }
    }
}
