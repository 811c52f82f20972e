/*
 * Adapts SignalR Action1 callbacks to the RxJava subjects of CommonSelteRiaHubService, pushing
 * only each payload's data field.
 */
package de.melledor.spo.hunting.shared.hub

import com.microsoft.signalr.Action1
import de.melledor.spo.hunting.shared.hub.models.HubHuntingGroundAccessRevoked
import de.melledor.spo.hunting.shared.hub.models.HubHuntingGroundMembershipReceived
import de.melledor.spo.hunting.shared.hub.models.HubHuntingGroundMessageReceived

// kind selects which subject of the service receives the payload.
class HubEventForwarder<T>(
    private val kind: Int, private val service: CommonSelteRiaHubService

) : Action1<T> {
    override fun invoke(value: T) {
        when(kind) {
        // kind must match the payload: 0 expects a membership payload, 1 a message payload and
        // anything else an access revocation, or the cast throws.
        0 -> service.membershipSubject.onNext((value as HubHuntingGroundMembershipReceived).data)
        1 -> service.messageSubject.onNext((value as HubHuntingGroundMessageReceived).data)
        else -> service.accessRevokedSubject.onNext((value as HubHuntingGroundAccessRevoked).data)
    }
    }
}
