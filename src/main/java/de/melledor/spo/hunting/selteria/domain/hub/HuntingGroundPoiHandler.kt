/*
 * Applies POI add, update and delete events from a SignalR hub to a HuntingGroundHubPoiService.
 * The cache for the service's apiModel is changed first, then the matching subject emits. Added
 * and updated events share the upsert path and differ only in which subject receives the mapped
 * domain POI.
 */
package de.melledor.spo.hunting.selteria.domain.hub

import com.microsoft.signalr.Action1

import de.melledor.spo.hunting.selteria.domain.hub.models.HubPoiAdded
import de.melledor.spo.hunting.selteria.domain.hub.models.HubPoiDeleted
import de.melledor.spo.hunting.selteria.domain.hub.models.HubPoiUpdated

// kind selects the hub event: 0 added, 1 updated, otherwise deleted
class HuntingGroundPoiHandler(private val service: HuntingGroundHubPoiService, private val kind: Int) : Action1<Any?> {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val hubModel = o as HubPoiAdded
                service.cache.upsertPoi(service.apiModel, hubModel.data)
                service.addedSubject.onNext(service.mapper.toDomainPoi(hubModel.data))
            }
            1 -> {
                val hubModel = o as HubPoiUpdated
                service.cache.upsertPoi(service.apiModel, hubModel.data)
                service.updatedSubject.onNext(service.mapper.toDomainPoi(hubModel.data))
            }
            else -> {
                val hubModel = o as HubPoiDeleted
                // Deletions emit the payload itself, and removePoi takes the payload before the
                // apiModel.
                service.cache.removePoi(hubModel.data, service.apiModel)
                service.deletedSubject.onNext(hubModel.data)
            }
        }
    }
}
