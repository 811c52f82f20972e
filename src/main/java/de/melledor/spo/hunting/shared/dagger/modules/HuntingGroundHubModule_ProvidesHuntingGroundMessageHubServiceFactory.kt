/*
 * Binds IMessageHubService to the messageService of the hub that hubProvider returns. It looks up
 * the hub again on every get().
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory
import dagger.internal.Preconditions

import de.melledor.spo.hunting.selteria.domain.hub.interfaces.hubs.IHuntingGroundHub
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IMessageHubService

import javax.inject.Provider

class HuntingGroundHubModule_ProvidesHuntingGroundMessageHubServiceFactory(
  val module: HuntingGroundHubModule,
  val hubProvider: Provider<IHuntingGroundHub>
) : Factory<IMessageHubService> {
  override fun get(): IMessageHubService {
    val hub = hubProvider.get()
    val service = hub.messageService
    // Throws if the hub returns no message service, so consumers never receive null.
    Preconditions.checkNotNullFromProvides(service)
    return service
  }
}
