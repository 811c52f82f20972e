/*
 * Supplies the notification service by reading it from whatever ICommonHub the provider returns.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory
import dagger.internal.Preconditions

import de.melledor.spo.hunting.shared.hub.interfaces.hubs.ICommonHub
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService

import javax.inject.Provider

public class CommonHubModule_ProvidesCommonNotificationHubServiceFactory(
  private val module: CommonHubModule,
  private val commonHubProvider: Provider<ICommonHub>,
) : Factory<ICommonNotificationHubService> {
  public override fun `get`(): ICommonNotificationHubService {
    val service = commonHubProvider.get().notificationService
    // Throws if the hub's notificationService is null, so a null service fails at injection rather
    // than at first use.
    Preconditions.checkNotNullFromProvides(service)
    return service
  }
}
