/*
 * Holds a user's identity and optional image so it can be shown as an avatar.
 */
package de.melledor.spo.hunting.shared.models

import de.melledor.spo.hunting.shared.interfaces.IUserAvatar

data class UserInfoModel(
    val id: String,
    val email: String,
    override val firstName: String,
    override val lastName: String,
    override val imageModel: UserInfoImageModel?
) : IUserAvatar {
    /**
     * Computed once at construction and left out of equality, e.g. "Ada" and "Lee" give "Ada Lee".
     */
    val fullName = "$firstName $lastName"
}
