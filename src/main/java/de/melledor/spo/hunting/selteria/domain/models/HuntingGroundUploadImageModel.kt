/*
 * Wraps a local image file for upload and stores the given id in the inherited modelID.
 */
package de.melledor.spo.hunting.selteria.domain.models

import java.io.File

class HuntingGroundUploadImageModel(imageId: String, var image: File) : HuntingGroundImageModel() {
    init {
        modelID = imageId
    }
}
