/*
 * Exposes the hub's area service as its own injectable IAreaHubService binding. Each get() asks
 * hubProvider for a hub and reads its areaService.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory
import dagger.internal.Preconditions

import de.melledor.spo.hunting.selteria.domain.hub.interfaces.hubs.IHuntingGroundHub
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IAreaHubService

import javax.inject.Provider

class HuntingGroundHubModule_ProvidesAreaHubServiceFactory(
  val module: HuntingGroundHubModule,
  val hubProvider: Provider<IHuntingGroundHub>
) : Factory<IAreaHubService> {
  override fun get(): IAreaHubService {
    val hub = hubProvider.get()
    val service = hub.areaService
    // Throws rather than handing null to the graph when the hub has no area service.
    Preconditions.checkNotNullFromProvides(service)
    return service
  }
}
