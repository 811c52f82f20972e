/*
 * Exposes the hub's diary service as a separate IHuntingGroundDiaryHubService binding. It reads
 * diaryService from whatever hub hubProvider returns on each get().
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory
import dagger.internal.Preconditions

import de.melledor.spo.hunting.selteria.domain.hub.interfaces.hubs.IHuntingGroundHub
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundDiaryHubService

import javax.inject.Provider

class HuntingGroundHubModule_ProvidesHuntingGroundDiaryHubServiceFactory(
  val module: HuntingGroundHubModule,
  val hubProvider: Provider<IHuntingGroundHub>
) : Factory<IHuntingGroundDiaryHubService> {
  override fun get(): IHuntingGroundDiaryHubService {
    val hub = hubProvider.get()
    val service = hub.diaryService
    // A null diaryService fails here with an exception instead of being injected.
    Preconditions.checkNotNullFromProvides(service)
    return service
  }
}
