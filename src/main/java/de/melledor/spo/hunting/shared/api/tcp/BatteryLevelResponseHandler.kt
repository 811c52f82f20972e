/*
 * Decodes a raw response through the service, maps the decoded text to a BatteryStatus and emits
 * it as the single's success value.
 */
package de.melledor.spo.hunting.shared.api.tcp

import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel.BatteryStatus
import io.reactivex.SingleEmitter

/**
 * Handles the [BatteryStatus]
 */
private class BatteryLevelResponseHandler(
    private val service: TCPService,
    private val emitter: SingleEmitter<BatteryStatus>
): (String) -> Unit {

    override fun invoke(response: String) {
        service.getDecoded(response).let {
            // The cast throws ClassCastException out of invoke if the mapper returns any other
            // type.
            val status = service.responseMapper.map(response = it, responseType = BatteryStatus::class.java) as BatteryStatus
            emitter.onSuccess(status)
        }
    }
}
