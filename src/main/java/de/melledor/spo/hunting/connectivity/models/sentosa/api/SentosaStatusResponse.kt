/*
 * Maps a ResponseStatus XML element to its request URL, codes and text, and judges success from
 * the code and text together.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.api

import java.util.Locale
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "ResponseStatus", strict = false)
data class SentosaStatusResponse @JvmOverloads constructor(
    @field:Element(name = "requestURL")
    var requestUrl: String? = null,
    @field:Element(name = "statusCode")
    var statusCode: Int = 0,
    @field:Element(name = "statusString")
    var statusString: String = "",
    @field:Element(name = "subStatusCode")
    var subStatusCode: String = "") {
        fun isValid(): Boolean {
            // Both parts must match: a code of 1 with "OK" passes, while a code of 1 with "failed"
            // does not; Locale.ROOT keeps the lowercasing independent of device language.
            return statusCode == VALID_STATUS_CODE && statusString.lowercase(Locale.ROOT) == STATUS_STRING_OK
        }
    }
