/*
 * Profile image paired with a local file, with its modelID set from the given id.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.models

import java.io.File

class ProfileUploadImageModel(imageId: String, var image: File)
    : ProfileImageModel() {

    init {
        modelID = imageId
    }
}
