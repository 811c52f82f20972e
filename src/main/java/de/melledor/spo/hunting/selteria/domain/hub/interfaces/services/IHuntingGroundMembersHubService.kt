/*
 * Contract for receiving member list changes of the bound hunting ground.
 */
package de.melledor.spo.hunting.selteria.domain.hub.interfaces.services

import io.reactivex.Observable
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMemberModel


interface IHuntingGroundMembersHubService : IHuntingGroundHubService {
    /**
     * Each emission is a whole member list rather than a single member change.
     */
    fun onMembersChanged(): Observable<List<HuntingGroundMemberModel>>
}
