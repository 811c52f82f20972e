/*
 * Turns a text response into an image-shift model and completes the RxJava Single with it.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioZeroingProfilesImageShift
import de.melledor.spo.hunting.shared.api.tcp.mappers.parseToTokioImageShift
import io.reactivex.SingleEmitter

internal class ImageShiftResponseHandler(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<TokioZeroingProfilesImageShift>
) : Function1<String, Unit> {

    override fun invoke(response: String) {
        // Decoding takes two steps, decodeResponse and then decodeBytes. If either step or the
        // parsing throws, this handler never completes the emitter.
        val bytes = service.decodeBytes(service.decodeResponse(response))
        emitter.onSuccess(bytes.parseToTokioImageShift())
    }
}
