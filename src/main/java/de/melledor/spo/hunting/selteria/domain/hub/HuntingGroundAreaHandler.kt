/*
 * Handles area add, update and delete events from a SignalR hub for one
 * HuntingGroundHubAreaService. Each event first changes the service's cache for its apiModel and
 * then pushes to the matching subject of the service, so subscribers are notified only after the
 * cache call returns.
 */
package de.melledor.spo.hunting.selteria.domain.hub

import com.microsoft.signalr.Action1

import de.melledor.spo.hunting.selteria.domain.hub.models.HubAreaAdded
import de.melledor.spo.hunting.selteria.domain.hub.models.HubAreaDeleted
import de.melledor.spo.hunting.selteria.domain.hub.models.HubAreaUpdated

// kind selects the hub event: 0 added, 1 updated, otherwise deleted
class HuntingGroundAreaHandler(val service: HuntingGroundHubAreaService, private val kind: Int) : Action1<Any?> {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val hubModel = o as HubAreaAdded
                service.cache.upsertArea(service.apiModel, hubModel.data)
                service.addedAreas.onNext(service.mapper.toDomainArea(hubModel.data))
            }
            1 -> {
                val hubModel = o as HubAreaUpdated
                service.cache.upsertArea(service.apiModel, hubModel.data)
                service.updatedAreas.onNext(service.mapper.toDomainArea(hubModel.data))
            }
            else -> {
                // The payload is cast without a check, so an event of any other type throws
                // ClassCastException here.
                val hubModel = o as HubAreaDeleted
                service.cache.removeArea(service.apiModel, hubModel.data)
                // Deleted events emit the raw payload data, not a mapped domain model.
                service.deletedAreas.onNext(hubModel.data)
            }
        }
    }
}
