/*
 * Mutable IUserAvatar holder: the names start empty and the image starts null, so callers fill
 * them in after construction.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.models

import de.melledor.spo.hunting.shared.interfaces.IUserAvatar
import de.melledor.spo.hunting.shared.models.image.IImageModel

class AvatarModel : IUserAvatar {
    override var firstName: String = ""
    override var lastName: String = ""
    override var imageModel: IImageModel? = null
}
