/*
 * Decodes a coordinates reply into two coordinate lists, built from the two 16-byte halves of a
 * 32-byte block, and completes the Single with them as a pair.
 */
package de.melledor.spo.hunting.shared.api.tokio

import android.util.Log
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.deviation.TokioZeroingProfileCoordinates
import de.melledor.spo.hunting.shared.api.tcp.mappers.mapToTokioZeroingProfilesCoordinates
import de.melledor.spo.hunting.shared.extensions.parseHexBytes
import io.reactivex.SingleEmitter
import kotlin.Pair

internal class ZeroingProfileCoordinatesResponseHandler(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<Pair<List<TokioZeroingProfileCoordinates>, List<TokioZeroingProfileCoordinates>>>
) : Function1<String, Unit> {

    override fun invoke(response: String) {
        val decoded = service.decodeResponse(response)
        // After hex parsing, the code skips the first four bytes and keeps at most the next 32. A
        // shorter reply gives fewer bytes rather than an error.
        val value = decoded.parseHexBytes().drop(4).take(32)
        Log.d("TCP decoded response", "$decoded to $value")

        val bytes = value.toByteArray()
        // Bytes 0 to 15 form the first list and bytes 16 to 31 the second. With only 20 bytes, for
        // example, the second array holds just 4.
        val left = bytes.take(16).toByteArray()
        val right = bytes.drop(16).take(16).toByteArray()
        val settings = Pair(
            left.mapToTokioZeroingProfilesCoordinates(),
            right.mapToTokioZeroingProfilesCoordinates()
        )

        emitter.onSuccess(settings)
    }
}
