/*
 * Lets FriendsFragment open the invite dialog without knowing how it is shown.
 */
package de.melledor.spo.hunting.profile.tabs.friends.navigation

interface IFriendsNavigator {
    fun showAddFriendDialog()
}
