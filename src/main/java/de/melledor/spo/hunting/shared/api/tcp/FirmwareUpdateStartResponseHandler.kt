/*
 * Decodes a raw response through the service, maps it to a FirmwareUpdateStart and emits that
 * object to the waiting single.
 */
package de.melledor.spo.hunting.shared.api.tcp

import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel.FirmwareUpdateStart
import io.reactivex.SingleEmitter

/**
 * Handles the [FirmwareUpdateStart]
 */
private class FirmwareUpdateStartResponseHandler(private val service: TCPService, private val emitter: SingleEmitter<FirmwareUpdateStart>): (String) -> Unit {
    override fun invoke(response: String) {
        service.getDecoded(response).let {
            // A mapper result of another type makes the cast throw ClassCastException before
            // anything is emitted.
            val step = service.responseMapper.map(response = it, responseType = FirmwareUpdateStart::class.java) as FirmwareUpdateStart
            emitter.onSuccess(step)
        }
    }
}
