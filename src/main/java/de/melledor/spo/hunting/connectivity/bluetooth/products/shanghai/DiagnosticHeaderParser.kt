/*
 * Decodes the diagnostic header reply into file size, packet size and packet count. Each is read
 * as a little-endian 32-bit int after a four-byte prefix.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.shared.extensions.joinBytes

import java.nio.ByteBuffer
import java.nio.ByteOrder

import timber.log.Timber

class DiagnosticHeaderParser(controller: ShanghaiBleController) : (ByteArray) -> ShanghaiDiagnosticHeaderModel {
    override fun invoke(rawHeader: ByteArray): ShanghaiDiagnosticHeaderModel {
        Timber.d("BLE: ${joinBytes(" ", rawHeader)}")

        // Header fields are little-endian 32-bit integers
        val fileSize = ByteBuffer
                .wrap(rawHeader.drop(4).dropLast(3).take(4).toByteArray())
                .order(ByteOrder.LITTLE_ENDIAN)
                .int

        // numberOfPackets is the last four bytes before a three-byte tail, so its position depends
        // on the array length. For a 19-byte header it is bytes 12..15.
        val numberOfPackets = ByteBuffer
                .wrap(rawHeader
                        .drop(4)
                        .dropLast(3)
                        .takeLast(4)
                        .toByteArray())
                .order(ByteOrder.LITTLE_ENDIAN)
                .int

        // packetSize is at the fixed offset 8..11. If fewer than four bytes remain for any of
        // these fields, getInt throws BufferUnderflowException.
        val packetSize = ByteBuffer
                .wrap(rawHeader
                        .drop(4+4)
                        .take(4)
                        .toByteArray())
                .order(ByteOrder.LITTLE_ENDIAN)
                .int

        Timber.d("BLE: fileSize: $fileSize, packetSize: $packetSize, packets: $numberOfPackets")
        return ShanghaiDiagnosticHeaderModel(fileSize, packetSize, numberOfPackets)
    }
}
