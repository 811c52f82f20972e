/*
 * Binds one hunting ground's real-time updates to a hub connection and fans them out to six
 * per-topic services. The services are stored once in a fixed list, exposed through getServices,
 * and createConnection is called in init. subscribeHuntingGround must come before
 * unsubscribeHuntingGround. It hands the ground to every service, registers them if they are not
 * yet registered, then asks the server for that ground's events. unsubscribeHuntingGround reverses
 * this, unregistering the services before telling the server to stop.
 */
package de.melledor.spo.hunting.selteria.domain.hub

import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.hubs.IHuntingGroundHub
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IAreaHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundDiaryHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundInfoHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundMembersHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IMessageHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IPoiHubService
import de.melledor.spo.hunting.selteria.domain.hub.models.HubEventsSubscribe
import de.melledor.spo.hunting.selteria.domain.hub.models.HubEventsUnsubscribe
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.shared.hub.Hub
import de.melledor.spo.hunting.shared.hub.interfaces.services.IHubService
import de.melledor.spo.hunting.shared.hub.consts.HubServicesState

class HuntingGroundHub(
    userProvider: IUserProvider,
    poiHubService: HuntingGroundHubPoiService,
    areaHubService: HuntingGroundHubAreaService,
    huntingGroundInfoHubService: HuntingGroundHubInfoService,
    messageHubService: HuntingGroundHubMessageService,
    huntingGroundDiaryHubService: HuntingGroundDiaryHubService,
    membersHubService: HuntingGroundMembersHubService
) : Hub(userProvider), IHuntingGroundHub {
    override val poiService: IPoiHubService = poiHubService
    override val areaService: IAreaHubService = areaHubService
    override val infoService: IHuntingGroundInfoHubService = huntingGroundInfoHubService
    override val messageService: IMessageHubService = messageHubService
    override val diaryService: IHuntingGroundDiaryHubService = huntingGroundDiaryHubService
    override val membersService: IHuntingGroundMembersHubService = membersHubService
    /**
     * Built in the same order as the properties above, and the same list is returned by
     * getServices and walked whenever the ground changes.
     */
    private val services =
        listOf(poiService, areaService, infoService, messageService, diaryService, membersService)
    private lateinit var huntingGround: HuntingGroundModel

    /**
     * Runs after the properties above are set, since property initializers and init blocks run in
     * declaration order.
     */
    init {
        createConnection()
    }

    override fun subscribeHuntingGround(huntingGround: HuntingGroundModel) {
        this.huntingGround = huntingGround
        // Every service gets the ground before registration, so its handlers never read an unset
        // ground.
        services.forEach { it.huntingGround = huntingGround }

        // Services are registered only while servicesState reports Unregistered, and in any other
        // state the existing registration is left as it is.
        if (servicesState == HubServicesState.Unregistered) {
            registerServices()
        }

        // Send failures are printed and swallowed, so the ground and service state set above stay
        // in place even if the server request fails.
        try {
            connection.send("groundEventsSubscribe", HubEventsSubscribe(huntingGround.id))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun unsubscribeHuntingGround() {
        // Runs before the send, so the services are unregistered whether or not the request below
        // succeeds.
        unregisterServices()

        try {
            // Uses the ground stored by the last subscribeHuntingGround.
            connection.send("groundEventsUnsubscribe", HubEventsUnsubscribe(huntingGround.id))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getServices(): List<IHubService> {
        return services
    }

    /**
     * Path of this hub's endpoint, computed by a getter on each read but always the same value.
     */
    override val hubPath: String
        get() = "/api/hubs/grounds"
}
