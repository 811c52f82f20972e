/*
 * Data for a user avatar: an optional image and first and last names.
 */
package de.melledor.spo.hunting.shared.interfaces

import de.melledor.spo.hunting.shared.models.image.IImageModel

interface IUserAvatar {

    val imageModel: IImageModel?
    val firstName: String
    val lastName: String

}
