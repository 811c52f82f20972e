/*
 * Lists profile and friend request analytics events as enum constants. Each constant supplies the
 * IAppEvent nameValue as a fixed string and has no parameters.
 */
package de.melledor.spo.hunting.shared.common.appevents.AppEventImp

import de.melledor.spo.hunting.domain.models.analytics.IAppEvent

enum class MyProfileEvent(override val nameValue: String) : IAppEvent {

    TabProfile("profile_tab_profile"),
    TabFriends("profile_tab_friends"),
    ProfileComplete("profile_complete"),
    FriendRequestSend("friends_request_sent"),
    FriendRequestAccept("friends_request_accept"),
    FriendRequestIgnore("freinds_request_ignore"),
    FriendRequestResend("friends_request_resend"),
    FriendRequestCancel("friends_request_cancel")
}
