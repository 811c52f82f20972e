/*
 * Sealed set of connection settings. Default has its own port and a one-byte end marker. The Tokio
 * subtypes share port 2001 and a tag, and differ in reply framing: a two-byte marker, a fixed
 * size, or none.
 */
package de.melledor.spo.hunting.shared.api.tcp

sealed class TCPConfiguration : ITCPConfiguration {
    class Default : TCPConfiguration() {
        override val port = 30501
        override val tag = "DefaultTCPClient"
        override val responseSize = null
        override val responseEndByte = byteArrayOf(0xc0.toByte())
    }

    abstract class Tokio : TCPConfiguration() {
        override val port = 2001
        override val tag = "TokioTCPClient"
    }

    class BasicTokio : Tokio() {
        override val responseSize = null
        override val responseEndByte = byteArrayOf(0xEB.toByte(), 0xAA.toByte())
    }

    class TokioNoResponse : Tokio() {
        override val responseEndByte = null
        override val responseSize = null
    }

    /**
     * The size is the exact byte count that DefaultTcpClient reads, capped at 2048.
     */
    class TokioFile(override val responseSize: Int) : Tokio() {
        override val responseEndByte = null
    }
}
