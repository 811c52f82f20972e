/*
 * Decodes a raw response through the service, maps it to a FirmwareUpdatePath and emits that
 * object to the waiting single.
 */
package de.melledor.spo.hunting.shared.api.tcp

import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel.FirmwareUpdatePath
import io.reactivex.SingleEmitter

/**
 * Handles the [FirmwareUpdatePath]
 */
private class FirmwareUpdatePathResponseHandler(private val service: TCPService, private val emitter: SingleEmitter<FirmwareUpdatePath>): (String) -> Unit {
    override fun invoke(response: String) {
        service.getDecoded(response).let {
            // A mapper result of another type makes the cast throw ClassCastException before
            // anything is emitted.
            val step = service.responseMapper.map(response = it, responseType = FirmwareUpdatePath::class.java) as FirmwareUpdatePath
            emitter.onSuccess(step)
        }
    }
}
