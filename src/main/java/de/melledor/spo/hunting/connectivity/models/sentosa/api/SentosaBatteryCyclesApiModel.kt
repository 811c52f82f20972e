/*
 * Simple XML model that reads the num element under a ChargesNumber root. With strict false, other
 * elements are ignored.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.api

import kotlin.jvm.JvmOverloads
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * JvmOverloads provides a no-argument constructor, and a missing num element leaves the value at
 * 0.
 */
@Root(name = "ChargesNumber", strict = false)
data class SentosaBatteryCyclesApiModel @JvmOverloads constructor(
    @field:Element(name = "num")
    var num: Int = 0

)
