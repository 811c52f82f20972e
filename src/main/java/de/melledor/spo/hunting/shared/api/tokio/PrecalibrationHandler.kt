/*
 * Unwraps and decodes a precalibration response, maps the bytes into a pair of
 * ZeroingProfileDeviationPoint values, and emits that pair as the Single's result.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileDeviationPoint
import de.melledor.spo.hunting.shared.api.tcp.mappers.mapToPrecalibration
import io.reactivex.SingleEmitter
import kotlin.Pair

class PrecalibrationHandler(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<Pair<ZeroingProfileDeviationPoint, ZeroingProfileDeviationPoint>>
): (String) -> Unit {
    override fun invoke(response: String) {
        // The with block brings the service's unwrapResponse and decodeResponse extensions into
        // scope.
        with(service) {
            val decodedResponse = response.unwrapResponse().decodeResponse()
            emitter.onSuccess(decodedResponse.mapToPrecalibration())
        }
    }
}
