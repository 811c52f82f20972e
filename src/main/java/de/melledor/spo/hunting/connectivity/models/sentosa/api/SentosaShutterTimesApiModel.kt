/*
 * Maps a FlapNumber XML element and reads its num child as an integer.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "FlapNumber", strict = false)
data class SentosaShutterTimesApiModel @JvmOverloads constructor(
    @field:Element(name = "num")
    var num: Int = 0
) {
}
