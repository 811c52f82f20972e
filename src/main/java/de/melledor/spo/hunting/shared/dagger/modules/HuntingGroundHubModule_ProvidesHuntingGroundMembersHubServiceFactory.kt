/*
 * Makes the hub's members service injectable as IHuntingGroundMembersHubService. On each get() it
 * obtains a hub from hubProvider and returns its membersService.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory
import dagger.internal.Preconditions

import de.melledor.spo.hunting.selteria.domain.hub.interfaces.hubs.IHuntingGroundHub
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundMembersHubService

import javax.inject.Provider

class HuntingGroundHubModule_ProvidesHuntingGroundMembersHubServiceFactory(
  val module: HuntingGroundHubModule,
  val hubProvider: Provider<IHuntingGroundHub>
) : Factory<IHuntingGroundMembersHubService> {
  override fun get(): IHuntingGroundMembersHubService {
    val hub = hubProvider.get()
    val service = hub.membersService
    // A null membersService raises an exception here rather than reaching injection targets.
    Preconditions.checkNotNullFromProvides(service)
    return service
  }
}
