/*
 * Publishes the hub's info service as an injectable IHuntingGroundInfoHubService. Every get()
 * fetches a hub from hubProvider and returns that hub's infoService.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory
import dagger.internal.Preconditions

import de.melledor.spo.hunting.selteria.domain.hub.interfaces.hubs.IHuntingGroundHub
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundInfoHubService

import javax.inject.Provider

class HuntingGroundHubModule_ProvidesHuntingGroundInfoHubServiceFactory(
  val module: HuntingGroundHubModule,
  val hubProvider: Provider<IHuntingGroundHub>
) : Factory<IHuntingGroundInfoHubService> {
  override fun get(): IHuntingGroundInfoHubService {
    val hub = hubProvider.get()
    val service = hub.infoService
    // Fails with an exception if the hub's infoService is null.
    Preconditions.checkNotNullFromProvides(service)
    return service
  }
}
