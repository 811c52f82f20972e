/*
 * Applies diary-entry add, update and delete events from a SignalR hub to a
 * HuntingGroundDiaryHubService. The cache for the service's apiModel is changed first, then the
 * matching subject is fed. Added and updated entries are mapped to domain form using an API model
 * rebuilt from the service's huntingGround, while deletions emit the payload as received.
 */
package de.melledor.spo.hunting.selteria.domain.hub

import com.microsoft.signalr.Action1

import de.melledor.spo.hunting.selteria.domain.hub.models.HubDiaryAdded
import de.melledor.spo.hunting.selteria.domain.hub.models.HubDiaryDeleted
import de.melledor.spo.hunting.selteria.domain.hub.models.HubDiaryUpdated

// kind selects the hub event: 0 added, 1 updated, otherwise deleted
class HuntingGroundDiaryHandler(val service: HuntingGroundDiaryHubService, private val kind: Int) : Action1<Any?> {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val hubModel = o as HubDiaryAdded
                service.cache.upsertDiaryEntry(service.apiModel, hubModel.data)
                // The hunting ground is converted back to its API form on every event, so the
                // mapped entry reflects whatever huntingGround holds at that moment.
                val newEntry =
                    service.mapper.toDomainDiaryEntry(service.mapper.toApiHuntingGround(service.huntingGround), hubModel.data)
                service.addedSubject.onNext(newEntry)
            }
            1 -> {
                val hubModel = o as HubDiaryUpdated
                service.cache.upsertDiaryEntry(service.apiModel, hubModel.data)
                val updatedEntry =
                    service.mapper.toDomainDiaryEntry(service.mapper.toApiHuntingGround(service.huntingGround), hubModel.data)
                service.updatedSubject.onNext(updatedEntry)
            }
            else -> {
                val hubModel = o as HubDiaryDeleted
                // removeDiaryEntry takes the payload first and the apiModel second, the reverse
                // order of the upsert calls.
                service.cache.removeDiaryEntry(hubModel.data, service.apiModel)
                service.deletedSubject.onNext(hubModel.data)
            }
        }
    }
}
