package de.melledor.spo.hunting.connectivity.models.sentosa.api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * comes as response for sd free space
 */
@Root(name = "SdFreeSpace", strict = false)
data class SentosaStorageFreeApiModel @JvmOverloads constructor(
    @field:Element(name = "data")
    var data: String = ""
) {
}
