/*
 * Contract for a friends tab: swipe refresh, reloading friends and the floating-button click.
 */
package de.melledor.spo.hunting.profile.tabs.handlers

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

interface IUserProfileFriendsHandler {
    val refreshListener: SwipeRefreshLayout.OnRefreshListener
    fun reloadFriends()
    fun onFabClick()
}
