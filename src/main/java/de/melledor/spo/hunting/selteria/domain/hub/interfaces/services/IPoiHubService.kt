/*
 * Pairs point-of-interest commands that reply through a Single with streams that report adds,
 * changes and removals.
 */
package de.melledor.spo.hunting.selteria.domain.hub.interfaces.services

import io.reactivex.Observable
import io.reactivex.Single

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel


interface IPoiHubService : IHuntingGroundHubService {
    fun onPoisChanged(): Observable<HuntingGroundPoiModel>
    fun onPoiAdded(): Observable<HuntingGroundPoiModel>
    fun addPoi(poi: HuntingGroundPoiModel): Single<HuntingGroundPoiModel>
    /**
     * Removals carry only the Long id, the same id deletePoi takes and replies with.
     */
    fun onPoiRemoved(): Observable<Long>
    fun deletePoi(poiId: Long): Single<Long>
    fun updatePoi(poi: HuntingGroundPoiModel): Single<HuntingGroundPoiModel>
}
