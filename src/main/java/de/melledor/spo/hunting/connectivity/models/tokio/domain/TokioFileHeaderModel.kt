/*
 * Holds a file's size, packet size and packet count as plain Ints, and toString lists all three by
 * name.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.domain

data class TokioFileHeaderModel(
    val fileSize: Int,
    val packetSize: Int,
    val numberOfPackets: Int
) {
    override fun toString() = "TokioFileHeaderModel(fileSize=$fileSize, packetSize=$packetSize, numberOfPackets=$numberOfPackets)"
}
