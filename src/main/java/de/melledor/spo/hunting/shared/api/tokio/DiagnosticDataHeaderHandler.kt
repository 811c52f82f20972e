/*
 * Turns a diagnostic data header response into a TokioFileHeaderModel. The service decodes the
 * string into bytes, three four-byte integers are read from those bytes, and the model is emitted
 * as the Single's success value.
 */
package de.melledor.spo.hunting.shared.api.tokio

import android.util.Log
import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.bytesToInt
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioFileHeaderModel
import io.reactivex.SingleEmitter

class DiagnosticDataHeaderHandler(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<TokioFileHeaderModel>
): (String) -> Unit {
    override fun invoke(headerResponse: String) {
        // Unlike ProductInfoHeaderHandler, this calls decodeResponse without calling
        // unwrapResponse first.
        val response = with(service) { headerResponse.decodeResponse() }

        val fileSize = response.take(4)
            .toByteArray().bytesToInt()
        val packetSize = response.drop(4).take(4)
            .toByteArray().bytesToInt()
        // The packet count comes from the last four bytes, which are bytes 8 to 11 only when the
        // decoded response is exactly 12 bytes long.
        val packets = response.takeLast(4)
            .toByteArray().bytesToInt()

        Log.d("TCP decoded file", "fileSize: $fileSize, packetSize: $packetSize, packets: $packets")

        emitter.onSuccess(
            TokioFileHeaderModel(
                fileSize = fileSize,
                packetSize = packetSize,
                numberOfPackets = packets
            )
        )
    }
}
