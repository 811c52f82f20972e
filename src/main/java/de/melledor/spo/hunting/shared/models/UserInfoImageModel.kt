/*
 * Image model for a user, set apart only by its document type string.
 */
package de.melledor.spo.hunting.shared.models

import de.melledor.spo.hunting.shared.models.image.BaseImageModel

class UserInfoImageModel : BaseImageModel() {
    override val documentType = "user.friend.image"
}
