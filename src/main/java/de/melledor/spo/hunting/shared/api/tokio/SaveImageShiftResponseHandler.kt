/*
 * Decodes the reply to an image-shift save and completes the Boolean Single with the outcome.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.shared.api.tcp.mappers.toZeroingProfileBoolean
import io.reactivex.SingleEmitter

internal class SaveImageShiftResponseHandler(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<Boolean>
) : Function1<String, Unit> {

    override fun invoke(response: String) {
        // toZeroingProfileBoolean turns the decoded bytes into the Boolean. If anything throws on
        // the way, this handler leaves the emitter untouched.
        val result = service.decodeBytes(service.decodeResponse(response)).toZeroingProfileBoolean()

        emitter.onSuccess(result)
    }
}
