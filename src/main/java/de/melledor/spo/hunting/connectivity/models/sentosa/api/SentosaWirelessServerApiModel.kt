package de.melledor.spo.hunting.connectivity.models.sentosa.api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * comes in response for wireless server API models
 */
@Root(name = "WirelessServer", strict = false)
data class SentosaWirelessServerApiModel @JvmOverloads constructor(
    @field:Element(name = "wifiApEnabled")
    var wifiApEnabled: Boolean = false,
    @field:Element(name = "wifiApSSID")
    var wifiApSSID: String? = null,
    @field:Element(name = "wifiApPassphrase")
    var wifiApPassphrase: String? = null
) {
}
