/*
 * Holds one friend invite as received from the API, with nullable fields.
 */
package de.melledor.spo.hunting.profile.tabs.friends.models.api

import androidx.annotation.Keep

@Keep
data class FriendInviteApiModel(
    val id: String?,
    val email: String?,
)
