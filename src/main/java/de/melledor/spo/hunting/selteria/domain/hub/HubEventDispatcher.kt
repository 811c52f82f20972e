/*
 * Routes a SignalR callback to a hub service chosen by the fixed eventType. Each branch casts the
 * service and the payload to the types its event needs, then pushes the payload into a subject on
 * that service or hands both to CommonNotificationHubService.onStateChanged. Member updates
 * refresh the service's ground cache before anything is emitted.
 */
package de.melledor.spo.hunting.selteria.domain.hub

import com.microsoft.signalr.Action1
import de.melledor.spo.hunting.selteria.domain.hub.models.HubMembersUpdated
import de.melledor.spo.hunting.shared.hub.CommonFriendsHubService
import de.melledor.spo.hunting.shared.hub.CommonNotificationHubService
import de.melledor.spo.hunting.shared.hub.interfaces.services.IHubService
import de.melledor.spo.hunting.shared.hub.models.HubFriendRequestReceived
import de.melledor.spo.hunting.shared.hub.models.HubNotificationStateChanged

// eventType: 0 = members updated, 1 = friend request received, anything else = notification state changed
class HubEventDispatcher(val service: IHubService, val eventType: Int) : Action1<Any?> {
    override fun invoke(data: Any?) {
        when (eventType) {
            0 -> {
                // A bare cast on the stable val smart-casts the later uses of service; a mismatch
                // throws ClassCastException before any side effect.
                this.service as HuntingGroundMembersHubService
                data as HubMembersUpdated
                val huntingGround = this@HubEventDispatcher.service.huntingGround
                var updateData = this.service.cache.getGround(huntingGround.id)
                // With no cached entry, the ground's API form is built from the domain model so
                // updateMembers has a target.
                if (updateData == null) updateData = this.service.mapper.toApiGround(huntingGround)
                this.service.cache.updateMembers(updateData, data.data)
                this.service.membersSubject.onNext(this.service.mapper.toDomainMembers(data.data))
            }
            1 -> {
                this.service as CommonFriendsHubService
                data as HubFriendRequestReceived
                this.service.friendRequestSubject.onNext(data.data)
            }
            else -> {
                CommonNotificationHubService.onStateChanged(this.service as CommonNotificationHubService,
                    data as HubNotificationStateChanged)
            }
        }
    }
}
