/*
 * Each value becomes the mode byte written after the command code.
 */
package de.melledor.spo.hunting.shared.api.tokio

enum class CommandMode(val value: Int) {
    READ(0x00),
    WRITE(0x01),
    DO(0x02),
    EXT(0x03),
    UPLOAD(0x04),
    DOWNLOAD(0x05)
}
