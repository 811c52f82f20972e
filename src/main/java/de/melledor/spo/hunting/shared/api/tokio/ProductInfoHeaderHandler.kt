/*
 * Reads the product info file header. The response is unwrapped and decoded by the service, and
 * three four-byte integers give the file size, packet size and packet count. The resulting
 * TokioFileHeaderModel is emitted, and ProductInfoMapper takes such a header to fetch the body.
 */
package de.melledor.spo.hunting.shared.api.tokio

import android.util.Log
import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.bytesToInt
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioFileHeaderModel
import io.reactivex.SingleEmitter

class ProductInfoHeaderHandler(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<TokioFileHeaderModel>
) : (String) -> Unit {
    override fun invoke(headerResponse: String) {
        val response = with(service) { headerResponse.unwrapResponse().decodeResponse() }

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
