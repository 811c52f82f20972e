/*
 * Decodes the all-settings header reply into file size, packet size and packet count, logs the
 * three values, and emits them once as a TokioFileHeaderModel.
 */
package de.melledor.spo.hunting.shared.api.tokio

import android.util.Log
import app.util.StringHelpers
import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.bytesToInt
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioFileHeaderModel
import io.reactivex.SingleEmitter

internal class AllSettingsHeaderResponse(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<TokioFileHeaderModel>
) : ((String) -> Unit) {
    override fun invoke(headerResponse: String) {
        // The reply passes through stripResponse before hex conversion, while the body replies go
        // to responseToBytes unchanged.
        val headerBytes = service.responseToBytes(
            hexString = service.stripResponse(headerResponse)
        )
        // File size and packet size are the first two 4-byte values of the header
        val fileSize = headerBytes.take(n = 4).toByteArray().bytesToInt()
        // Dropping the first four bytes makes this read bytes 4 to 7, so for a 12-byte header
        // fileSize comes from bytes 0 to 3 and packetSize from bytes 4 to 7.
        val packetSize = headerBytes.drop(n = 4).take(n = 4).toByteArray().bytesToInt()
        val packets = headerBytes.p().toByteArray().bytesToInt()

        Log.d(
            "TCP decoded file",
            StringHelpers.buildMessage("fileSize: ", fileSize, ", packetSize: ", packetSize, ", packets: ")
                .append(packets)
                .toString()
        )
        emitter.onSuccess(
            TokioFileHeaderModel(
                fileSize = fileSize,
                packetSize = packetSize,
                numberOfPackets = packets
            )
        )
    }
}
