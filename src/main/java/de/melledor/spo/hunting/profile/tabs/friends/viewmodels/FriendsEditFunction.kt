/*
 * Turns a Unit trigger into a service call, chosen by mode. Mode 0 collects the ids of the friend
 * items whose selection flag is set, stores them on the view model as pendingDeleteIds, and
 * returns the removal call. Any other mode returns the friends fetch mapped to its friend list.
 */
package de.melledor.spo.hunting.profile.tabs.friends.viewmodels

import de.melledor.spo.hunting.core.extensions.booleanValue

/**
 * Rx function used by [FriendsEditViewModel]: mode 0 removes the selected friends, any other mode reloads the friends.
 */
class FriendsEditFunction(val viewModel: FriendsEditViewModel, val mode: Int) : io.reactivex.functions.Function<Any, Any> {
    @Throws(Exception::class)
    override fun apply(t: Any): Any {
        return when (mode) {
            0 -> {
                    // The input must be Unit; any other value throws a ClassCastException before a
                    // service call starts.
                    val unit = t as Unit
                    val filteredItems = viewModel.friendItems
                            .filter { it.isSelected.booleanValue }
                    viewModel.pendingDeleteIds = filteredItems.map { model: ItemFriendEditViewModel -> model.model.id }
                    viewModel.userFriendsService.removeFriends(viewModel.pendingDeleteIds)
                }
            else -> {
                    val unit = t as Unit
                    viewModel.userFriendsService.getFriends()
                            .map { it.friends }
                }
        }
    }
}
