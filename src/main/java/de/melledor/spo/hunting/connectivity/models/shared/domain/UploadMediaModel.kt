/*
 * Describes a local file to upload as a media entry, copying its id, type and file name into the
 * inherited fields.
 */
package de.melledor.spo.hunting.connectivity.models.shared.domain

import de.melledor.spo.hunting.GlobalConstants
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import java.io.File

class UploadMediaModel(
    val mediaId : String,
    val file : File,
    type : MediaTypeApiModel
) : MediaModel() {
    /**
     * Runs after MediaModel's initializers, so these values replace the base defaults.
     */
    init{
        this.modelID = mediaId
        this.type = type
        this.fileName = file.name
        this.imageType = GlobalConstants.ImageStatus.Local
    }

    override val documentType: String
        get() = "connectivity.media.entry"
}
