/*
 * Builds WlanCredentials from two separate payloads, one for the SSID and one for the password,
 * and shares one instance.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.shared.domain.WlanCredentials

internal class ReadWlanCredentials {

    /**
     * decodeToString reads the bytes as UTF-8 and replaces malformed sequences instead of
     * throwing. Unlike ReadSSID, it does not go through bytesToUtf8String.
     */
    operator fun invoke(ssidBytes: ByteArray, passwordBytes: ByteArray) =
        WlanCredentials(ssid = ssidBytes.decodeToString(), password = passwordBytes.decodeToString())

    companion object {
        internal val instance: ReadWlanCredentials = ReadWlanCredentials()
    }
}
