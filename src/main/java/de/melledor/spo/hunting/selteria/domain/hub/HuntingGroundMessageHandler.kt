/*
 * Applies message add and delete events from a SignalR hub to a HuntingGroundHubMessageService.
 * Unlike the area, diary and POI handlers, it emits to the subject before changing the cache. A
 * subscriber that reacts synchronously may therefore still read the old cached state.
 */
package de.melledor.spo.hunting.selteria.domain.hub

import com.microsoft.signalr.Action1

import de.melledor.spo.hunting.selteria.domain.hub.models.HubMessageAdded
import de.melledor.spo.hunting.selteria.domain.hub.models.HubMessageDeleted

// kind selects the hub event: 0 added, otherwise deleted
class HuntingGroundMessageHandler(val service: HuntingGroundHubMessageService, private val kind: Int) : Action1<Any?> {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val hubModel = o as HubMessageAdded
                service.messageSubject.onNext(service.mapper.toDomainMessage(hubModel.data))
                service.cache.upsertMessage(service.mapper.toApiHuntingGround(service.huntingGroundModel), hubModel.data)
            }
            else -> {
                val hubModel = o as HubMessageDeleted
                service.deletedMessageSubject.onNext(hubModel.data)
                // The API model is rebuilt from huntingGroundModel on every event rather than
                // being held by the service.
                val apiModel = service.mapper.toApiHuntingGround(service.huntingGroundModel)
                service.cache.removeMessage(hubModel.data, apiModel)
            }
        }
    }
}
