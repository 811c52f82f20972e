package de.melledor.spo.hunting.data.models.shared.media

import com.google.gson.annotations.JsonAdapter

import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter

import org.joda.time.DateTime

/**
 * Media resource on the API.
 */
open class MediaApiModel {
    /** Id of the media resource. */
    var id: String? = null
    /** Id of the entry this resource relates to. */
    var entryId: Long? = null
    /** Type */
    var mediaType: MediaTypeApiModel? = null
    /** Creation time */
    @JsonAdapter(GsonUnixDateAdapter::class)
    var created: DateTime? = null
    /** Modify time */
    @JsonAdapter(GsonUnixDateAdapter::class)
    var modified: DateTime? = null
    /** [MediaLinksApiModel] Links to the content and thumbnail. */
    var links: MediaLinksApiModel? = null
    /** Filename. */
    var filename: String? = null
}
