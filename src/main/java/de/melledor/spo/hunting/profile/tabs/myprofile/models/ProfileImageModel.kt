/*
 * Base image model tagged with the fixed document type for profile images.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.models

import de.melledor.spo.hunting.shared.models.image.BaseImageModel

open class ProfileImageModel : BaseImageModel() {

    override val documentType: String
        get() = "myprofile.image"

}
