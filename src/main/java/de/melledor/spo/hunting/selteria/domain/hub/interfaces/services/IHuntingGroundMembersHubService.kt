package de.melledor.spo.hunting.selteria.domain.hub.interfaces.services

import io.reactivex.internal.operators.observable.ObservableObserveOn

interface IHuntingGroundMembersHubService : IHuntingGroundHubService {
    /**
     * The only stream here; member changes arrive through observeOn.
     */
    fun onMembersChanged(): ObservableObserveOn<*>
}
