/*
 * Maps an operatinghours XML element and keeps its minute child as raw text; other children are
 * ignored.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "operatinghours", strict = false)
data class SentosaOperatingHoursApiModel @JvmOverloads constructor(
    @field:Element(name = "minute")
    var minutes: String = ""
) {
}
