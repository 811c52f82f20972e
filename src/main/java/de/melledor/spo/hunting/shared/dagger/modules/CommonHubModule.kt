/*
 * Exposes two services owned by an ICommonHub as separate bindings, so consumers can depend on one
 * service interface.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.shared.hub.interfaces.hubs.ICommonHub
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonFriendsHubService
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonSelteRiaHubService

@Module
public class CommonHubModule {
    /**
     * Returns the hub's own friendsService property instead of creating a service, so callers
     * share the hub's instance.
     */
    @Provides
    fun providesCommonFriendsHubService(commonHub: ICommonHub): ICommonFriendsHubService =
        commonHub.friendsService

    /**
     * Reads selteRiaService from the hub the same way.
     */
    @Provides
    fun providesCommonSelteRiaHubService(commonHub: ICommonHub): ICommonSelteRiaHubService =
        commonHub.selteRiaService
}
