/*
 * Parsed battery element; percentage stays a String because it can hold a range such as
 * "90.00-100.00".
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "battery", strict = false)
data class SentosaBatteryLevelResponse @JvmOverloads constructor(

    @field:Element(name = "percentage")
    var percentage: String = "0.00"
)
