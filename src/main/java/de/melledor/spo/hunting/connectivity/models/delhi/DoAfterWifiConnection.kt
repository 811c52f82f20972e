/*
 * Three choices of what follows a Wi-Fi connection: nothing, firmware update or live stream.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

enum class DoAfterWifiConnection {

    NOTHING,

    FIRMWARE_UPDATE,

    LIVE_STREAM
}
