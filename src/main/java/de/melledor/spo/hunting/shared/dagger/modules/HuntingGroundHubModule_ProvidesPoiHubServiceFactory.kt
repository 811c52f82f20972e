/*
 * Exposes the hub's point-of-interest service as IPoiHubService. It reads poiService from the hub
 * supplied by hubProvider on each get().
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory
import dagger.internal.Preconditions

import de.melledor.spo.hunting.selteria.domain.hub.interfaces.hubs.IHuntingGroundHub
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IPoiHubService

import javax.inject.Provider

class HuntingGroundHubModule_ProvidesPoiHubServiceFactory(
  val module: HuntingGroundHubModule,
  val hubProvider: Provider<IHuntingGroundHub>
) : Factory<IPoiHubService> {
  override fun get(): IPoiHubService {
    val hub = hubProvider.get()
    val service = hub.poiService
    // Fails immediately with an exception when poiService is null.
    Preconditions.checkNotNullFromProvides(service)
    return service
  }
}
