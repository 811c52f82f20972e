/*
 * Builds the next step of a Tokio connection flow on a CPOverviewTokioViewModel, with the step
 * chosen by caseIndex. Cases 0 to 2 expect Unit and return connection singles: disconnect with a
 * delay, verify unless local, or connect. Any other index expects a machine id string and checks
 * the cached product list against the current serial number.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.OverviewDti4ResultCallable
import de.melledor.spo.hunting.core.extensions.getFieldValue
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class TokioFunction(private val viewModel: CPOverviewTokioViewModel, private val caseIndex: Int) : Function<Any, Any> {
    @Throws(Exception::class)
    override fun apply(o: Any): Any {
        when (caseIndex) {
            0 -> {
                // The cast throws ClassCastException if the input is not Unit, which fails the
                // stream.
                val it = o as Unit
                return viewModel.connectionManager.disconnect()
                        .delay(7L, TimeUnit.SECONDS)
                        .flatMap(Function1Adapter(2, DisconnectFromDeviceFunction(viewModel)) as Function<Any, SingleSource<Any>>)
            }
            1 -> {
                val it = o as Unit
                return when {
                    // For local view models no verify call is made, and the stream errors at once.
                    viewModel.isLocal -> Single.error<Any>(OverviewDti4ResultCallable(2))
                    else -> viewModel.connectionManager.verify()
                            .delay(100L, TimeUnit.MILLISECONDS)
                            .z(Function1Adapter(3, VerifyTokioFunction(viewModel)))
                }
            }
            2 -> {
                val it = o as Unit
                return viewModel.connectToDevice()
            }
            else -> {
                // This branch covers every index other than 0, 1 and 2.
                val machineId = o as String
                // A missing model or serial number yields an empty string, which is still passed
                // to the check.
                val tokioSerialNumber: String = viewModel.tokioModel.getFieldValue()?.serialNumber ?: ""
                return viewModel.connectedProductService.listCachedProducts()
                        .map(Function1Adapter(1, CheckIfDeviceIsAddedFunction(machineId, tokioSerialNumber)))
            }
        }
    }
}
