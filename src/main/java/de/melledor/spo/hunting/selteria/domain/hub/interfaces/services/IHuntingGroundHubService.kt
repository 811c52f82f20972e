/*
 * Base contract for hub services bound to a single hunting ground.
 */
package de.melledor.spo.hunting.selteria.domain.hub.interfaces.services

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.shared.hub.interfaces.services.IHubService

interface IHuntingGroundHubService : IHubService {

    /**
     * Declared var, so implementations must let it be reassigned.
     */
    var huntingGround: HuntingGroundModel

}
