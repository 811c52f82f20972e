/*
 * Declares a hub that groups the services working on one hunting ground and lets callers attach or
 * detach that ground. Each service extends IHuntingGroundHubService, so each carries the ground it
 * works on. The exception message for a missing ground says subscribeHuntingGround must run first.
 */
package de.melledor.spo.hunting.selteria.domain.hub.interfaces.hubs

import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IAreaHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundDiaryHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundInfoHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundMembersHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IMessageHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IPoiHubService
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.shared.hub.interfaces.hubs.IHub

interface IHuntingGroundHub : IHub {

    // Hunting ground services
    val membersService: IHuntingGroundMembersHubService
    val infoService: IHuntingGroundInfoHubService
    val poiService: IPoiHubService
    val diaryService: IHuntingGroundDiaryHubService
    val areaService: IAreaHubService
    val messageService: IMessageHubService

    /**
     * Supplies the ground the services act on; call it before operations that need a ground.
     */
    fun subscribeHuntingGround(huntingGround: HuntingGroundModel)

    /**
     * Takes no argument, so it applies to the ground given to the last subscribeHuntingGround
     * call.
     */
    fun unsubscribeHuntingGround()

}
