/*
 * Pairs area commands that reply through a Single with Observables that push area additions,
 * updates and deletions.
 */
package de.melledor.spo.hunting.selteria.domain.hub.interfaces.services

import io.reactivex.Observable
import io.reactivex.Single

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaModel


interface IAreaHubService : IHuntingGroundHubService {

    val onAreaAdded: Observable<HuntingGroundAreaModel>
    fun addArea(area: HuntingGroundAreaModel, radius: Double): Single<HuntingGroundAreaModel>
    /**
     * Emits an Int, the same type deleteArea takes as index and returns.
     */
    val onAreaDeleted: Observable<Int>
    fun updateArea(area: HuntingGroundAreaModel, radius: Double): Single<HuntingGroundAreaModel>
    val onAreaUpdated: Observable<HuntingGroundAreaModel>
    /**
     * Deletes by position index, not by id, and passes radius as addArea and updateArea do.
     */
    fun deleteArea(radius: Double, index: Int): Single<Int>
}
