package de.melledor.spo.hunting.selteria.domain.hub.interfaces.services

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel

import io.reactivex.internal.operators.observable.ObservableObserveOn
import io.reactivex.internal.operators.single.SingleObserveOn

interface IPoiHubService : IHuntingGroundHubService {
    /**
     * This covers changes to the whole POI set, apart from the single add and remove streams.
     */
    fun onPoysChanged(): ObservableObserveOn<*>
    fun onPoiAdded(): ObservableObserveOn<*>
    fun createPoi(poi: HuntingGroundPoiModel): SingleObserveOn<*>
    fun onPoiRemoved(): ObservableObserveOn<*>
    /**
     * Deletion needs only the POI id, not the full model.
     */
    fun deletePoi2(poiId: Long): SingleObserveOn<*>
    fun updatePoi2(poy: HuntingGroundPoiModel): SingleObserveOn<*>
}
