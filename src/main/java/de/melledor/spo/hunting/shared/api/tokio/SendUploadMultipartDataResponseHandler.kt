/*
 * Completes the Boolean Single with the outcome that toUploadBoolean reads from the reply to a
 * multipart-data chunk.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.shared.api.tcp.mappers.toUploadBoolean
import io.reactivex.SingleEmitter

internal class SendUploadMultipartDataResponseHandler(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<Boolean>
) : Function1<String, Unit> {

    override fun invoke(response: String) {
        // As with the header handler, decodeBytes receives the undecoded response text directly.
        val result = service.decodeBytes(response).toUploadBoolean()
        emitter.onSuccess(result)
    }
}
