/*
 * Routes a precalibration failure to the emitter, so the Single of two
 * ZeroingProfileDeviationPoint values ends with that exception instead of a pair.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileDeviationPoint
import io.reactivex.SingleEmitter
import kotlin.Pair

class PrecalibrationErrorHandler(
    private val emitter: SingleEmitter<Pair<ZeroingProfileDeviationPoint, ZeroingProfileDeviationPoint>>
): (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        emitter.onError(exception)
    }
}
