/*
 * Holds a list of member updates, each pairing a member id with a permission.
 */
package de.melledor.spo.hunting.shared.models.sharing

data class FriendsSharingUpdateModel(
    val members: List<SharingMemberUpdateModel>
)
