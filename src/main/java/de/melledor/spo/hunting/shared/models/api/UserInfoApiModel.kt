/*
 * Raw API form of a user, with every field nullable and the photo kept as a media model.
 */
package de.melledor.spo.hunting.shared.models.api

import de.melledor.spo.hunting.data.models.shared.media.MediaApiModel

data class UserInfoApiModel(
        val id: String?,
        val email: String?,
        val firstName: String?,
        val lastName: String?,
        val photo: MediaApiModel?
)
