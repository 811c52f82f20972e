/*
 * Assembles a CommonHub from a user provider and three services, each built around one
 * PreferenceHelper fetched at the start of get().
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.hub.CommonFriendsHubService
import de.melledor.spo.hunting.shared.hub.CommonHub
import de.melledor.spo.hunting.shared.hub.CommonSelteRiaHubService
import de.melledor.spo.hunting.shared.hub.CommonNotificationHubService

import javax.inject.Provider

public class CommonHubModule_ProvidesCommonHubFactory(
  private val module: CommonHubModule,
  private val userProviderProvider: Provider<IUserProvider>,
  private val preferenceHelperProvider: AppModule_ProvidePreferHelperFactory,
) : Factory<CommonHub> {
  public override fun `get`(): CommonHub {
    val userProvider = userProviderProvider.get()
    // The helper is fetched once and passed to all three services, so the friends, SelteRia and
    // notification services of one hub share a single helper instance.
    val preferenceHelper: PreferenceHelper = preferenceHelperProvider.get()
    // The services are constructed here rather than injected, so each get() yields a new hub with
    // new services.
    return CommonHub(userProvider, CommonFriendsHubService(preferenceHelper),
        CommonSelteRiaHubService(preferenceHelper),
        CommonNotificationHubService(preferenceHelper))
  }
}
