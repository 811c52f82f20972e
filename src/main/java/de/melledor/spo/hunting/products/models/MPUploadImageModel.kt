/*
 * Pairs an image file waiting for upload with an id, which init copies into the inherited modelID.
 */
package de.melledor.spo.hunting.products.models

import de.melledor.spo.hunting.products.models.api.MPImageModel
import java.io.File

class MPUploadImageModel(imageId: String, var image: File) : MPImageModel() {
    init {
        modelID = imageId
    }
}
