/*
 * Packs a command descriptor and optional payload into one frame: marker, length, 01, command
 * code, mode, payload, checksum and a two-byte trailer, returned hex-encoded.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.shared.extensions.toHexString
import javax.inject.Inject

class CPTokioCommandBuilder @Inject constructor() : ICPTokioCommandBuilder {
    private val defaultMode: CommandMode = CommandMode.READ

    override fun buildCommand(command: ITokioCommands, payload: ByteArray?): String {
        // A null mode falls back to READ, which gives 0x00.
        var additionalBytes = byteArrayOf(
            0x01.toByte(),
            command.commandCode,
            command.commandMode?.value?.toByte() ?: defaultMode.value.toByte()
        )
        if (payload != null) {
            additionalBytes += payload
        }

        // Length counts the specific bytes plus the checksum, not the marker, length or trailer.
        val rawBytes =
                 /* Marker */ byteArrayOf(0xAA.toByte()) +
                 /* Length */ byteArrayOf((additionalBytes.size + 1).toByte()) + // +1 for checksum
                /* Specific*/ additionalBytes

        // Checksum is the byte sum over marker, length and specific bytes
        val checksum = rawBytes.reduce { sum, byte -> (sum + byte).toByte() }

        return (rawBytes +
               /* Checksum */ byteArrayOf(checksum) +
                             byteArrayOf(0xEB.toByte(), 0xAA.toByte())).toHexString("")
    }
}
