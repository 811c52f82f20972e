/*
 * Holds per-color-mode minute counts read from a ColorTime XML element, one Int per mode element,
 * which an extension function copies into the domain model.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * strict = false lets unknown XML content be skipped; each field defaults to 0 and JvmOverloads
 * adds a no-argument constructor.
 */
@Root(name = "ColorTime", strict = false)
data class SentosaColorModeTimeApiModel @JvmOverloads constructor(

    @field:Element(name = "whitehotMin")
    var whitehotMin: Int = 0,

    @field:Element(name = "blackhotMin")
    var blackhotMin: Int = 0,

    @field:Element(name = "redhotMin")
    var redhotMin: Int = 0,

    @field:Element(name = "rainbowMin")
    var rainbowMin: Int = 0,

    @field:Element(name = "greenhueMin")
    var greenhueMin: Int = 0,

    @field:Element(name = "redhueMin")
    var redhueMin: Int = 0,

    @field:Element(name = "darkhueMin")
    var darkhueMin: Int = 0,

    @field:Element(name = "nighteyeMin")
    var nighteyeMin: Int = 0
)
