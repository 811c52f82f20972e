package de.melledor.spo.hunting.selteria.domain.hub.interfaces.services

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaModel

import io.reactivex.internal.operators.observable.ObservableObserveOn
import io.reactivex.internal.operators.single.SingleObserveOn

/**
 * Events come as observeOn-wrapped streams; commands return a Single that emits one result or an
 * error.
 */
interface IAreaHubService : IHuntingGroundHubService {

    fun onAreaAdded(): ObservableObserveOn<*>
    fun createArea(area: HuntingGroundAreaModel, pushChanges: Double): SingleObserveOn<*>
    fun onAreaDeleted(): ObservableObserveOn<*>
    fun updateArea2(oldArea: HuntingGroundAreaModel, pushChanges: Double): SingleObserveOn<*>
    fun onAreaUpdated(): ObservableObserveOn<*>
    fun fetchAreasNear(latitude: Double, count: Int): SingleObserveOn<*>
}
