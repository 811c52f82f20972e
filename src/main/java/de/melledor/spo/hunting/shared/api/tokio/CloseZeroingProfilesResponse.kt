/*
 * Strips the close-zeroing-profiles reply, converts the hex to bytes, and completes the Single
 * with the one Boolean that toZeroingProfileBoolean derives from those bytes.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.shared.api.tcp.mappers.toZeroingProfileBoolean
import io.reactivex.SingleEmitter

internal class CloseZeroingProfilesResponse(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<Boolean>
) : ((String) -> Unit) {
    override fun invoke(response: String) {
        emitter.onSuccess(
            service.responseToBytes(
                service.stripResponse(
                    response
                )
            ).toZeroingProfileBoolean()
        )
    }
}
