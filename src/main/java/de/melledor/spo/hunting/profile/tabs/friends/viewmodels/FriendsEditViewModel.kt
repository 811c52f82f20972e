/*
 * Loads the user's friends into editable item view models and removes deleted friends from that
 * list. In init, each result of the fetch command replaces friendItems completely. Each result of
 * the delete command drops every item whose model id is in pendingDeleteIds. The fetch runs once
 * at the end of init, so all subscriptions are in place before it starts.
 */
package de.melledor.spo.hunting.profile.tabs.friends.viewmodels

import androidx.databinding.ObservableArrayList

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.profile.tabs.friends.services.IUserFriendsService
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.models.UserInfoModel
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import javax.inject.Inject

class FriendsEditViewModel @Inject constructor(
    val userFriendsService: IUserFriendsService
) : BaseViewModel() {

    // FriendsEditFunction mode 0 collects the ticked friends into pendingDeleteIds at execution
    // time and removes them.
    val rxDeleteUsersCommand = RxCommand<Unit, Unit>(FriendsEditFunction(this, 0)).also {
        disposables.add(it)
    }

    private val rxGetFriendsCommand = RxCommand<Unit, List<UserInfoModel>> {
        getFriends()
    }.also {
        disposables.add(it)
    }

    val friendItems = ObservableArrayList<ItemFriendEditViewModel>()

    // Ids of the friends to delete; cleared once the delete command finishes
    var pendingDeleteIds: List<String> = emptyList()

    init {
        rxGetFriendsCommand.results
            .subscribe { friends ->
                friendItems.clear()
                friends.forEach { friendItems.add(ItemFriendEditViewModel(it)) }
            }
            .addToDisposeBag(disposables)

        rxDeleteUsersCommand.results
            .subscribe {
                // The matching items are collected first and removed afterwards, so friendItems is
                // not changed while it is being filtered. For example, ids [a, c] with items a, b
                // and c leave only b.
                val friendsToRemove = friendItems.filter { friendItem ->
                    pendingDeleteIds.contains(friendItem.model.id)
                }
                friendsToRemove.forEach { friendItems.remove(it) }
                pendingDeleteIds = emptyList()
            }
            .addToDisposeBag(disposables)

        rxDeleteUsersCommand.errors
            .subscribe {
                pendingDeleteIds = emptyList()
            }
            .addToDisposeBag(disposables)

        rxGetFriendsCommand.executeCommand()
    }

    /**
     * Takes only the friends list out of the service response, and that list becomes the fetch
     * command's result.
     */
    private fun getFriends() = userFriendsService.getFriends().map { it.friends }
}
