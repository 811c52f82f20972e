/*
 * Pairs a local image file with an id, stored as the inherited modelID.
 */
package de.melledor.spo.hunting.ballistic.models

import java.io.File

class BallisticUploadImageModel(imageId: String, var image: File): BallisticImageModel() {


    // region - Init -

    init {
        modelID = imageId
    }

    // endregion
}
