package de.melledor.spo.hunting.data.models.shared.media

/**
 * Links to resources on the server.
 */
class MediaLinksApiModel {
    /** thumbnail link */
    var thumbnail: String? = null
    /** content link */
    var content: String? = null
}
