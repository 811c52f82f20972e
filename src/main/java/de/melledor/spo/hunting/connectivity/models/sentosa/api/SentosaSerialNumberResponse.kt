/*
 * Maps a SerialNumber XML element to a serial number (sdata) and a product number (pdata), both as
 * text.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "SerialNumber", strict = false)
data class SentosaSerialNumberResponse @JvmOverloads constructor(
    @field:Element(name = "sdata")
    var serialNumber: String = "",
    @field:Element(name = "pdata")
    var productNumber: String = ""
) {

}
