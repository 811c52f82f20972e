/*
 * Holds a fixed FTP host, port, user and password for each product family that has one; the values
 * are constants in code, not read at runtime.
 */
package de.melledor.spo.hunting.connectivity.models.shared.enums

enum class ConnectedProductFtpConfiguration(
    val hostName: String,
    val port: Int,
    val userName: String,
    val password: String
) {
    Singapur("192.168.11.220", 21, "111", "123"),
    Delhi("192.168.1.1", 21, "root", ""),
    Dti4("192.168.11.220", 21, "111", "123"),
    Tokio("192.168.11.220", 21, "root", "")
}
