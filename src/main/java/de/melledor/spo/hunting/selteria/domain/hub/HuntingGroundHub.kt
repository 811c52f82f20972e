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
import de.melledor.spo.hunting.shared.hub.consts.HubServicesState

/**
 * Shares one hub connection among six services and subscribes it to one hunting ground at a time.
 */
class HuntingGroundHub(
    userProvider: IUserProvider,
    poiHubService: HuntingGroundHubPoiService,
    areaHubService: HuntingGroundHubAreaService,
    huntingGroundInfoHubService: HuntingGroundHubInfoService,
    messageHubService: HuntingGroundHubMessageService,
    huntingGroundDiaryHubService: HuntingGroundDiaryHubService,
    membersHubService: HuntingGroundMembersHubService
) : Hub(userProvider), IHuntingGroundHub {
    private val poiService = poiHubService
    private val areaService = areaHubService
    private val infoService = huntingGroundInfoHubService
    private val messageService = messageHubService
    private val diaryService = huntingGroundDiaryHubService
    private val membersService = membersHubService
    /**
     * getServices exposes this list, and setHuntingGround reaches the services in this order.
     */
    private val services =
        listOf(poiService, areaService, infoService, messageService, diaryService, membersService)
    private lateinit var huntingGround: HuntingGroundModel

    /**
     * Init blocks run in declaration order, so the services are set before the connection is
     * created.
     */
    init {
        createConnection()
    }

    override fun subscribeHuntingGround(huntingGround: HuntingGroundModel) {
        this.huntingGround = huntingGround
        // Every service gets the new ground before the handlers are registered or the server is
        // asked for events, so the first event already maps against it.
        services.forEach { it.setHuntingGround(huntingGround) }

        // Handlers are registered only from the Unregistered state, so repeated subscribes don't
        // add duplicates.
        if (servicesState == HubServicesState.Unregistered) {
            registerServices()
        }

        // A failed send is only printed; the caller is not told the subscription failed.
        try {
            connection.send("groundEventsSubscribe", HubEventsSubscribe(huntingGround.id))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun unsubscribeHuntingGround() {
        // Local handlers go first, so events the server still sends before it unsubscribes are not
        // handled.
        unregisterServices()

        try {
            connection.send("groundEventsUnsubscribe", HubEventsUnsubscribe(huntingGround.id))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getMembersService(): IHuntingGroundMembersHubService {
        return membersService
    }

    override fun getInfoService(): IHuntingGroundInfoHubService {
        return infoService
    }

    override fun getPoiService(): IPoiHubService {
        return poiService
    }

    override fun getDiaryService(): IHuntingGroundDiaryHubService {
        return diaryService
    }

    override fun getAreaService(): IAreaHubService {
        return areaService
    }

    override fun getMessageService(): IMessageHubService {
        return messageService
    }

    override fun getServices(): List<IHuntingGroundHubService> {
        return services
    }

    override fun getHubPath(): String {
        // Path of the grounds hub on the server.
        return "/api/hubs/grounds"
    }
}
