/*
 * Declares streams for ground info, lock, stats and transfer events, plus commands that change the
 * ground's boundary points or its info and reply with the result.
 */
package de.melledor.spo.hunting.selteria.domain.hub.interfaces.services

import io.reactivex.Observable
import io.reactivex.Single
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel

import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundInfo


import java.util.ArrayList

interface IHuntingGroundInfoHubService : IHuntingGroundHubService {
    fun onGroundInfoChanged(): Observable<HubGroundInfo>
    /**
     * A lock event delivers the ground's boundary points rather than a ground model.
     */
    fun onGroundLocked(): Observable<List<HuntingGroundAreaPoint>>
    fun onGroundStatsChanged(): Observable<HuntingGroundModel>
    /**
     * Takes a mutable ArrayList plus a size and replies with the resulting point list.
     */
    fun updatePoints(points: ArrayList<HuntingGroundAreaPoint>, size: Double): Single<List<HuntingGroundAreaPoint>>
    fun updateInfo(info: HubGroundInfo): Single<HubGroundInfo>
    /**
     * This stream and observeGroundStatus emit Long values, not models.
     */
    fun observeGroundInfo(): Observable<Long>
    fun observeGroundStatus(): Observable<Long>
    fun onGroundTransferred(): Observable<HuntingGroundModel>
}
