/*
 * Exposes diary entries only as push streams for adds, updates and deletions, with no commands.
 */
package de.melledor.spo.hunting.selteria.domain.hub.interfaces.services

import io.reactivex.Observable
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel


interface IHuntingGroundDiaryHubService : IHuntingGroundHubService {
    val addedObservable: Observable<HuntingGroundDiaryModel>
    val updatedObservable: Observable<HuntingGroundDiaryModel>
    /**
     * Deletions carry just the entry id as a Long.
     */
    val deletedIdObservable: Observable<Long>
}
