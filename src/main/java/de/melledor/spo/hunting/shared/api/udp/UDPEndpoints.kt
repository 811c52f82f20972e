package de.melledor.spo.hunting.shared.api.udp

/*
    Define UDP endpoints
 */

enum class UDPEndpoints(val path: String) {
    /** basic url ref: [UdpClient] **/
    Discover("/discover"),
}
