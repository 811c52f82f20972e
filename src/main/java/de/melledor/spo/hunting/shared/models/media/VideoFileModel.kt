/*
 * A video file model, built from a File or a path string.
 */
package de.melledor.spo.hunting.shared.models.media

import java.io.File

data class VideoFileModel(
    override val file: File
) : IMediaFileModel {
    constructor(path: String) : this(File(path))
}
