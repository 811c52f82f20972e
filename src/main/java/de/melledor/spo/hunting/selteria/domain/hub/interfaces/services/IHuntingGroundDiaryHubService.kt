package de.melledor.spo.hunting.selteria.domain.hub.interfaces.services

import io.reactivex.internal.operators.observable.ObservableObserveOn

/**
 * Three separate streams for diary add, update and delete events.
 */
interface IHuntingGroundDiaryHubService : IHuntingGroundHubService {
    fun onDiaryAdded(): ObservableObserveOn<*>
    fun onDiaryUpdated(): ObservableObserveOn<*>
    fun onDiaryDeleted(): ObservableObserveOn<*>
}
