/*
 * Sets up the hub at /api/hubs/common, bundling three services and exposing each through its
 * ICommonHub interface type. getServices returns the same fixed list each time. The Hub base class
 * takes the user provider. The constructor calls createConnection once the properties above it are
 * assigned.
 */
package de.melledor.spo.hunting.shared.hub

import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.hub.interfaces.hubs.ICommonHub
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonFriendsHubService
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonSelteRiaHubService
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService
import de.melledor.spo.hunting.shared.hub.interfaces.services.IHubService

class CommonHub(
        userProvider: IUserProvider,
        commonFriendsService: CommonFriendsHubService,
        commonSelteRiaService: CommonSelteRiaHubService,
        commonNotificationService: CommonNotificationHubService)
    : Hub(userProvider), ICommonHub {

    /**
     * The list order is friends, SelteRia, then notification; the cast only fixes the list's
     * element type.
     */
    private val services: List<IHubService> = listOf(
            commonFriendsService as IHubService,
            commonSelteRiaService,
            commonNotificationService)

    override fun getServices(): List<IHubService> = services


    override val hubPath: String  = "/api/hubs/common"

    override val friendsService: ICommonFriendsHubService = commonFriendsService

    override val selteRiaService: ICommonSelteRiaHubService = commonSelteRiaService

    override val notificationService: ICommonNotificationHubService = commonNotificationService

    init {
        // Property initializers and init blocks run in declaration order, so this call runs after
        // services, hubPath and the three service properties are set.
        createConnection()
    }
}
