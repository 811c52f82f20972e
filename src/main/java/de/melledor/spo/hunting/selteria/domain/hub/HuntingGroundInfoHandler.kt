/*
 * Routes six hunting-ground hub events to subjects of a HuntingGroundHubInfoService, one event
 * type per kind. Unlike the area, diary and POI handlers, it touches no cache and only forwards.
 * Points and info updates are passed on as received. Whole-ground updates and transfers are mapped
 * to domain hunting grounds, and deletion and revocation emit only the ground id.
 */
package de.melledor.spo.hunting.selteria.domain.hub

import com.microsoft.signalr.Action1

import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundDeleted
import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundInfoUpdated
import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundPointsUpdated
import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundRevoked
import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundTransferred
import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundUpdated

// kind selects the hub event: 0 points updated, 1 info updated, 2 updated, 3 deleted, 4 revoked, otherwise transferred
class HuntingGroundInfoHandler(private val service: HuntingGroundHubInfoService, private val kind: Int) : Action1<Any?> {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // An argument of a type other than the one this kind expects fails its cast with
                // ClassCastException before anything is emitted.
                val hubModel = o as HubGroundPointsUpdated
                service.pointsSubject.onNext(hubModel.data)
            }
            1 -> {
                val hubModel = o as HubGroundInfoUpdated
                service.infoSubject.onNext(hubModel.data)
            }
            2 -> {
                val hubModel = o as HubGroundUpdated
                service.updatedSubject.onNext(service.mapper.toDomainHuntingGround(hubModel.data))
            }
            3 -> {
                val hubModel = o as HubGroundDeleted
                // Deleted and revoked events read id rather than data from the payload.
                service.deletedSubject.onNext(hubModel.id)
            }
            4 -> {
                val hubModel = o as HubGroundRevoked
                service.revokedSubject.onNext(hubModel.id)
            }
            else -> {
                val hubModel = o as HubGroundTransferred
                service.transferredSubject.onNext(service.mapper.toDomainHuntingGround(hubModel.data))
            }
        }
    }
}
