/*
 * Unwraps and decodes the open zeroing profiles response through the service's extensions. It then
 * maps the bytes to a Boolean and emits that value as the Single's success value.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.shared.api.tcp.mappers.toZeroingProfileBoolean
import io.reactivex.SingleEmitter

class OpenZeroingProfilesHandler(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<Boolean>
): (String) -> Unit {
    override fun invoke(response: String) {
        val value = with(service) {
            val resp = response.unwrapResponse().decodeResponse()
            resp.toZeroingProfileBoolean()
        }
        emitter.onSuccess(value)
    }
}
