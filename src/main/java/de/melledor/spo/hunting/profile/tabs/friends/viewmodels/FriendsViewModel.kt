/*
 * Backs the friends tab by loading the user's friends, incoming requests and sent invitations in
 * one service call, and by running the accept, ignore, resend and cancel row actions through
 * separate commands. Results of the load command fill three diffing lists, and its state stream
 * sets the placeholder, section and separator flags. A row action finds its row through
 * pendingRequestId or pendingInvitationId, so a caller must set the matching id before running a
 * row command. That id is cleared once the command finishes. Every command and the load progress
 * tracker are added to disposables.
 */
package de.melledor.spo.hunting.profile.tabs.friends.viewmodels

import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.command.rx.ActionState
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.corecommand.rx.ProgressState
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.profile.tabs.friends.models.domain.FriendInviteModel
import de.melledor.spo.hunting.profile.tabs.friends.models.domain.UserFriendsModel
import de.melledor.spo.hunting.profile.tabs.friends.models.domain.diff.DiffFriendInviteModel
import de.melledor.spo.hunting.profile.tabs.friends.models.domain.diff.DiffFriendRequestModel
import de.melledor.spo.hunting.profile.tabs.friends.services.IUserFriendsService
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService
import de.melledor.spo.hunting.shared.models.UserInfoModel
import de.melledor.spo.hunting.shared.models.diff.DiffUserInfoModel
import de.melledor.spo.hunting.shared.tools.DiffObservableList
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class FriendsViewModel (
        val userFriendsService: IUserFriendsService,
        val preferenceHelper: PreferenceHelper,
        val commonNotificationHubService: ICommonNotificationHubService
) : BaseViewModel() {

    /**
     * Items are replaced as a whole on each load, and the diff model passed in decides which rows
     * changed.
     */
    val friends = DiffObservableList<UserInfoModel>(DiffUserInfoModel())

    /**
     * Requests and invitations wrap each model in an item view model, so every row carries its own
     * busy flags.
     */
    val friendRequests =  DiffObservableList<ItemFriendRequestViewModel>(DiffFriendRequestModel())
    val friendInvitations =  DiffObservableList<ItemFriendInvitationViewModel>(DiffFriendInviteModel())

    /**
     * True whenever the last load returned no friends, even if requests or invitations exist;
     * unlike isPlaceholderVisible it looks only at friends.
     */
    val noFriends = ObservableBoolean(false)

    /**
     * The accept and ignore commands share this id, so only one request action can be tracked at a
     * time; a state event whose id matches no row is dropped.
     */
    var pendingRequestId: String? = null
    /**
     * Plays the same role for the cancel and resend commands over friendInvitations, with the same
     * one-at-a-time limit.
     */
    var pendingInvitationId: String? = null

    val rxGetFriendsCommand = RxCommand<Unit, UserFriendsModel> {
        userFriendsService.getFriends()
    }.also { disposables.add(it) }

    /**
     * The load state subscriber reads this tracker's progressState when the load finishes, to
     * choose between the content flags and the error flags.
     */
    val getFriendsProgress = RxCommandProgress(rxGetFriendsCommand).apply {
        addTo(disposables)
    }

    val rxAcceptFriendRequestCommand = RxCommand<String, UserInfoModel> { requestId: String ->
        userFriendsService.acceptFriendRequest(requestId)
    }.also { disposables.add(it) }

    val rxIgnoreFriendRequestCommand = RxCommand<String, Unit> { requestId: String ->
        userFriendsService.rejectFriendRequest(requestId)
    }.also { disposables.add(it) }

    val rxResendFriendInvitationCommand = RxCommand<FriendInviteModel, FriendInviteModel> { invite: FriendInviteModel ->
        userFriendsService.resendFriendInvitation(invite)
    }.apply {
        disposables.add(this)
        RxCommandProgress(this).addTo(disposables)
    }

    /**
     * The service result is converted with toMaybe() before the command receives it.
     */
    val rxCancelFriendInvitationCommand = RxCommand<String, Unit> { inviteId: String ->
        userFriendsService.cancelFriendInvitation(inviteId).toMaybe()
    }.also { disposables.add(it) }

    /**
     * This view model is passed in while construction is still running, so fields declared below,
     * such as the visibility flags, are not yet set when the function object is created.
     */
    val refreshUnreadRequestsCommand = RxCommand<Unit, Boolean>(FriendsViewModelFunction(this, 5)).also { disposables.add(it) }

    /**
     * The placeholder starts visible and every other flag starts false until the first load state
     * arrives.
     */
    val isPlaceholderVisible = ObservableBoolean(true)
    val hasAnyItems = ObservableBoolean(false)
    val hasRequests = ObservableBoolean(false)
    val hasInvitations = ObservableBoolean(false)

    val showSeparator = ObservableBoolean(false)

    init {

        // Replaces all three lists with the loaded data, wrapping each request and invitation in a
        // new row view model, which starts with cleared busy flags.
        rxGetFriendsCommand.results.subscribe {
            friends.setItems(it.friends)
            friendRequests.setItems(it.requests.map { model -> ItemFriendRequestViewModel(model) })
            friendInvitations.setItems(it.invites.map { invite -> ItemFriendInvitationViewModel(invite) })
            noFriends.setBooleanValue(it.friends.isEmpty())
        }.addToDisposeBag(disposables)

        rxGetFriendsCommand.states.subscribe {
            // Executing maps to Progress, Finished takes whatever getFriendsProgress holds, null
            // falls through to the error branch, and any other action state leaves the flags as
            // they are.
            val state = when (it) {
                ActionState.Executing -> {
                    ProgressState.Progress
                }
                ActionState.Finished -> {
                    getFriendsProgress.progressState.getFieldValue()
                }
                null -> null
                else -> return@subscribe
            }

            when (state) {
                // While loading, everything is hidden, including the placeholder.
                ProgressState.Progress -> {
                    isPlaceholderVisible.setBooleanValue(false)
                    hasAnyItems.setBooleanValue(false)
                    hasInvitations.setBooleanValue(false)
                    hasRequests.setBooleanValue(false)
                    showSeparator.setBooleanValue(false)
                }
                ProgressState.Content -> {
                    // Example: no friends, two requests and no invitations give placeholder false,
                    // hasAnyItems true, hasRequests true, hasInvitations false and showSeparator
                    // true.
                    isPlaceholderVisible.setBooleanValue(friends.isEmpty() && friendRequests.isEmpty() && friendInvitations.isEmpty())
                    hasAnyItems.setBooleanValue(friends.isNotEmpty() || friendRequests.isNotEmpty() || friendInvitations.isNotEmpty())
                    hasInvitations.setBooleanValue(friendInvitations.isNotEmpty())
                    hasRequests.setBooleanValue(friendRequests.isNotEmpty())
                    // Shown only while there are no friends but pending requests or invitations
                    showSeparator.setBooleanValue(friends.isEmpty() && (friendRequests.isNotEmpty() || friendInvitations.isNotEmpty()))
                }
                // A failed load or a null state shows the placeholder and hides every section.
                ProgressState.Error, null -> {
                    isPlaceholderVisible.setBooleanValue(true)
                    hasAnyItems.setBooleanValue(false)
                    hasInvitations.setBooleanValue(false)
                    hasRequests.setBooleanValue(false)
                    showSeparator.setBooleanValue(false)
                }
                else -> {}
            }
        }.addToDisposeBag(disposables)

        rxAcceptFriendRequestCommand.states.subscribe {
            // If pendingRequestId is unset or its row is no longer in the list, the event is
            // ignored and no busy flag changes.
            val item = friendRequests.firstOrNull { it.model.id == pendingRequestId }
                    ?: return@subscribe

            when (it) {
                ActionState.Executing -> item.isAcceptBusy.setBooleanValue(true)
                ActionState.Finished -> {
                    item.isAcceptBusy.setBooleanValue(false)
                    // Once the id is cleared, later events from either request command touch no
                    // row until a caller sets a new id.
                    pendingRequestId = null
                }
                else -> {}
            }
        }.addToDisposeBag(disposables)

        rxIgnoreFriendRequestCommand.states.subscribe {
            // Uses the same lookup as accept but toggles isIgnoreBusy, because both commands share
            // pendingRequestId.
            val item = friendRequests.firstOrNull { it.model.id == pendingRequestId }
                    ?: return@subscribe

            when (it) {
                ActionState.Executing -> item.isIgnoreBusy.setBooleanValue(true)
                ActionState.Finished -> {
                    item.isIgnoreBusy.setBooleanValue(false)
                    pendingRequestId = null
                }
                else -> {}
            }
        }.addToDisposeBag(disposables)

        rxCancelFriendInvitationCommand.states.subscribe {
            // Looks the row up by pendingInvitationId, which this command shares with resend.
            val item = friendInvitations.firstOrNull { it.model.id == pendingInvitationId }
                    ?: return@subscribe

            when (it) {
                ActionState.Executing -> item.isCancelBusy.setBooleanValue(true)
                ActionState.Finished -> {
                    item.isCancelBusy.setBooleanValue(false)
                    pendingInvitationId = null
                }
                else -> {}
            }
        }.addToDisposeBag(disposables)

        rxResendFriendInvitationCommand.states.subscribe {
            val item = friendInvitations.firstOrNull { it.model.id == pendingInvitationId }
                    ?: return@subscribe

            when (it) {
                // Resend shows its progress on the invitation row's isAcceptBusy flag, since the
                // row's only other flag belongs to cancel.
                ActionState.Executing -> item.isAcceptBusy.setBooleanValue(true)
                ActionState.Finished -> {
                    item.isAcceptBusy.setBooleanValue(false)
                    pendingInvitationId = null
                }
                else -> {}
            }
        }.addToDisposeBag(disposables)
    }
}
