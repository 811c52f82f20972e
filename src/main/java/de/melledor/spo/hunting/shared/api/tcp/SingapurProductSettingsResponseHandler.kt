/*
 * Decodes a raw response through the service, maps the decoded text to SingapurProductSettings and
 * emits it as the single's success value.
 */
package de.melledor.spo.hunting.shared.api.tcp

import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel.SingapurProductSettings
import io.reactivex.SingleEmitter

/**
 * Handles the [SingapurProductSettings]
 */
private class SingapurProductSettingsResponseHandler(
    private val service: TCPService,
    private val emitter: SingleEmitter<SingapurProductSettings>
): (String) -> Unit {

    override fun invoke(response: String) {
        service.getDecoded(response).let {
            // The mapper is given the decoded text; if it returns another type, the cast throws
            // ClassCastException and nothing is emitted.
            val status = service.responseMapper.map(response = it, responseType = SingapurProductSettings::class.java) as SingapurProductSettings
            emitter.onSuccess(status)
        }
    }
}
