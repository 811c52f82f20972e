/*
 * Acts as one RxJava Function whose behaviour is fixed by the kind given at construction. It
 * builds the next Single of the disconnected gallery flow from the disconnected view model's
 * connection manager, model and product service.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery

import de.melledor.spo.hunting.core.extensions.getFieldValue
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Steps of the disconnected gallery flow, selected by [kind]:
 * 0 verifies the device network, 1 checks whether the device was added, any other value connects.
 */
class DisconnectedFlowFunction(
    private val disconnectedViewModel: CPDti4GalleryDisconnectedViewModel,
    private val kind: Int
) : Function<Any, Any> {

    override fun apply(it: Any): Any {
        return when (kind) {
            // An error from the network check is handed to VerifyDti4Failure, and its result
            // continues the stream.
            0 -> disconnectedViewModel.connectionManager.verifyDeviceNetwork()
                .onErrorResumeNext(Function1Adapter(2, VerifyDti4Failure(disconnectedViewModel)))
            1 -> {
                // The input must be the SSID string, or the cast throws ClassCastException.
                val ssid = it as String
                val serialNumber = disconnectedViewModel.dti4Model.getFieldValue()?.serialNumber.orEmpty()
                // The product list is checked by CheckIfDeviceIsAdded against the SSID and the
                // serial number, which is empty when no model is set.
                disconnectedViewModel.connectedProductService.list()
                    .map(Function1Adapter(3, CheckIfDeviceIsAdded(ssid, serialNumber)))
            }
            else -> Single.create<String>(GalleryItemsEmitter(disconnectedViewModel, 0))
                .flatMap(Function1Adapter(1, ConnectWithStoredPassword(disconnectedViewModel)))
        }
    }
}
