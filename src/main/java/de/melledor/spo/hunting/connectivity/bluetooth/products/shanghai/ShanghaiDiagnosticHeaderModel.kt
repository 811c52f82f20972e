/*
 * Groups three Int values for a diagnostic file: its size, packet size and packet count.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

data class ShanghaiDiagnosticHeaderModel(
     val fileSize: Int,
     val packetSize: Int,
     val numberOfPackets: Int
)
