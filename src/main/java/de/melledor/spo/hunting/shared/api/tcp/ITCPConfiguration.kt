/*
 * Describes one TCP target: its port, log tag and reply framing.
 */
package de.melledor.spo.hunting.shared.api.tcp

interface ITCPConfiguration {
    val port: Int
    val responseEndByte: ByteArray?
    val responseSize: Int?
    val tag: String
}
