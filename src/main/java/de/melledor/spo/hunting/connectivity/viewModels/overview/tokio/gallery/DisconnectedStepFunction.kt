/*
 * Maps one step of the disconnected-device flow to a Single chosen by index, so a chain can build
 * its stages from one class.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery

import de.melledor.spo.hunting.core.extensions.getFieldValue
import io.reactivex.Single
import io.reactivex.functions.Function

// index 0 verifies the device, 1 checks whether it is added, any other value connects
class DisconnectedStepFunction(
    private val viewModel: CPTokioGalleryDisconnectedViewModel,
    private val index: Int
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when (index) {
            0 -> viewModel.tokioConnectionManager.verifyDeviceNetwork().onErrorResumeNext(verifyTokioHandler(viewModel))
            1 -> {
                // At step 1, t must be a String or this cast throws ClassCastException.
                val ssid = t as String
                // Without a loaded model the serial number is empty.
                val serialNumber = viewModel.tokioModel.getFieldValue()?.serialNumber ?: ""
                viewModel.deviceRepository.getDevices().map(checkIfDeviceIsAddedHandler(ssid, serialNumber))
            }
            else -> Single.create(GalleryItemsEmitter(viewModel, 0)).flatMap(connectHandler(viewModel))
        }
    }
}
