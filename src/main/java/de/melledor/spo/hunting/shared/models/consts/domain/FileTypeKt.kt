/*
 * Maps a domain file type to the API media type; Unknown has no API counterpart, so callers get
 * null and must handle it.
 */
@file:JvmName("FileTypeKt")

package de.melledor.spo.hunting.shared.models.consts.domain

import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel

fun FileType.toApiMediaType(): MediaTypeApiModel? {
    return when (this) {
        FileType.Image -> MediaTypeApiModel.Image
        FileType.Video -> MediaTypeApiModel.Video
        FileType.Unknown -> null
    }
}
