/*
 * Turns one Rx input into a friends-service call picked by mode and returns that call's result for
 * the stream to continue with. Modes 1 to 4 first record the affected id on the view model, as
 * pendingRequestId for accept and reject or as pendingInvitationId for resend and cancel, and then
 * start the call. Mode 0 reloads the friends. Any other mode marks friend-request notifications as
 * noticed.
 */
package de.melledor.spo.hunting.profile.tabs.friends.viewmodels

import de.melledor.spo.hunting.profile.tabs.friends.models.domain.FriendInviteModel
import de.melledor.spo.hunting.shared.hub.consts.HubNotificationType
import de.melledor.spo.hunting.shared.hub.models.HubMarkAsReadRequest
import io.reactivex.Single

/**
 * Rx function used by [FriendsViewModel]; [mode] selects the friends, request or invitation call to run.
 */
class FriendsViewModelFunction(val viewModel: FriendsViewModel, val mode: Int) : io.reactivex.functions.Function<Any, Any> {
    @Throws(Exception::class)
    override fun apply(t: Any): Any {
        return when (mode) {
            0 -> {
                    viewModel.userFriendsService.getFriends()
                }
            1 -> {
                    viewModel.pendingRequestId = t as String
                    viewModel.userFriendsService.acceptFriendRequest(t)
                }
            2 -> {
                    viewModel.pendingRequestId = t as String
                    viewModel.userFriendsService.rejectFriendRequest(t)
                }
            3 -> {
                    // Resend takes the whole invite model, but only its id is stored on the view
                    // model.
                    val friendInviteModel = t as FriendInviteModel
                    viewModel.pendingInvitationId = friendInviteModel.id
                    viewModel.userFriendsService.resendFriendInvitation(friendInviteModel)
                }
            4 -> {
                    viewModel.pendingInvitationId = t as String
                    viewModel.userFriendsService.cancelFriendInvitation(t)
                }
            else -> {
                    val unit = t as Unit
                    // When the stored unread count is not above 0, no hub request is made and
                    // Single.just(false) is returned. For example, a count of 3 sends
                    // markAsNoticed for FriendRequest and maps the response to its data.
                    val gotFriendRequests = viewModel.preferenceHelper.getInt(0, "huntingapp:common.unread_friends_requests") > 0
                    if (!gotFriendRequests) {
                        Single.just(false)
                    } else {
                        val request: HubMarkAsReadRequest = HubMarkAsReadRequest(HubNotificationType.FriendRequest)
                        viewModel.commonNotificationHubService.markAsNoticed(request)
                                .map { it.data }
                    }
                }
        }
    }
}
