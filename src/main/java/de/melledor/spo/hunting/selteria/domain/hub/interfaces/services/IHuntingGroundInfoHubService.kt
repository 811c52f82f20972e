package de.melledor.spo.hunting.selteria.domain.hub.interfaces.services

import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundInfo

import io.reactivex.internal.operators.observable.ObservableObserveOn
import io.reactivex.internal.operators.single.SingleObserveOn

import java.util.ArrayList

/**
 * The on* and observe* members are continuing streams; the update* members return a Single that
 * emits one result or an error.
 */
interface IHuntingGroundInfoHubService : IHuntingGroundHubService {
    fun onGroundInfoChanged(): ObservableObserveOn<*>
    fun onGroundLocked(): ObservableObserveOn<*>
    fun onGroundStatsChanged(): ObservableObserveOn<*>
    fun updateGroundSize(items: ArrayList<*>, substract: Double): SingleObserveOn<*>
    fun updateGroundInfo(info: HubGroundInfo): SingleObserveOn<*>
    fun observeGroundInfo(): ObservableObserveOn<*>
    fun observeGroundStatus(): ObservableObserveOn<*>
}
