/*
 * Passes the exception from a coordinates request to the Single that would otherwise carry a pair
 * of coordinate lists, so its subscriber receives an error instead.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.deviation.TokioZeroingProfileCoordinates
import io.reactivex.SingleEmitter
import kotlin.Pair

internal class ZeroingProfileCoordinatesErrorHandler(
    private val emitter: SingleEmitter<Pair<List<TokioZeroingProfileCoordinates>, List<TokioZeroingProfileCoordinates>>>
) : Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        emitter.onError(exception)
    }
}
