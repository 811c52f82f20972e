/*
 * Holds the state for adding a friend: the command sends the current friendName to the friends
 * service's invite call, and RxCommandProgress tracks that command's runs. Editing the name resets
 * statusMessage to empty. Both the command and its progress are added to the base disposables, so
 * they are disposed together with the view model.
 */
package de.melledor.spo.hunting.profile.tabs.friends.viewmodels

import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.profile.tabs.friends.models.domain.FriendInviteModel
import de.melledor.spo.hunting.profile.tabs.friends.services.IUserFriendsService
import de.melledor.spo.hunting.shared.extensions.observeField
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class AddFriendViewModel constructor(
        private val userFriendsService: IUserFriendsService
) : BaseViewModel() {

    val rxAddFriendCommand: RxCommand<Unit, FriendInviteModel>
    val progress: RxCommandProgress
    val friendName: ObservableField<String> = ObservableField()
    val statusMessage: ObservableField<String> = ObservableField("")

    init {
        rxAddFriendCommand = RxCommand {
            // A name that was never set is sent as an empty string, because orEmpty turns a null
            // field value into an empty one.
            userFriendsService.inviteFriend(friendName.get().orEmpty())
        }
        disposables.add(rxAddFriendCommand)
        progress = RxCommandProgress(rxAddFriendCommand)
        progress.addTo(disposables)

        // Editing the name clears the previous status message
        friendName.observeField { _ ->
            statusMessage.setFieldValue("")
        }
    }
}
