/*
 * Holds an optional title and media list for shot pictures, both starting null.
 */
package de.melledor.spo.hunting.ballistic.models.api

import de.melledor.spo.hunting.data.models.shared.media.MediaApiModel

@Suppress("unused")
class ShotPicturesApiModel {
    var images: List<MediaApiModel>? = null
    var title: String? = null
}
