/*
 * Forwards the exception from a failed image-shift request to the waiting RxJava Single, so its
 * subscriber receives an error signal.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioZeroingProfilesImageShift
import io.reactivex.SingleEmitter

internal class ImageShiftErrorHandler(
    private val emitter: SingleEmitter<TokioZeroingProfilesImageShift>
) : Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        emitter.onError(exception)
    }
}
