package de.melledor.spo.hunting.profile.tabs.friends.models.domain

/**
 * Domain form of an invite, with id and email both non-null.
 */
data class FriendInviteModel(
    val id: String,
    val email: String,
)
