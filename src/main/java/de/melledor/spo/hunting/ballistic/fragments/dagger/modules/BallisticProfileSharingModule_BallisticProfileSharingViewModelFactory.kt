/*
 * Builds a BallisticProfileSharingViewModel from a friends service, a network helper, a cached
 * ballistic service and an analytics provider. Three of the four dependencies arrive as concrete
 * module factory types and are stored as Provider fields in init. Each get() call resolves all
 * four and constructs a new view model.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticProfileSharingViewModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.profile.tabs.friends.services.IUserFriendsService
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvideNetworkHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedBallisticFactory
import de.melledor.spo.hunting.shared.helpers.NetworkHelper
import javax.inject.Provider

class BallisticProfileSharingModule_BallisticProfileSharingViewModelFactory(
  val module: BallisticProfileSharingModule,
  val userFriendsService: Provider<IUserFriendsService>,
  networkHelper: AppModule_ProvideNetworkHelperFactory,
  ballisticService: DataModule_ProvidesCachedBallisticFactory,
  analyticsProvider: AnalyticsModule_ProvideAnalyticsFactory
) : Factory<Any> {

  val networkHelper: Provider<NetworkHelper>

  val ballisticService: Provider<IBallisticService>

  val analyticsProvider: Provider<IAnalyticsProvider>

  /**
   * Assigning the concrete factories to Provider-typed fields widens them, so get() uses only the
   * Provider interface.
   */
  init {
    this.networkHelper = networkHelper
    this.ballisticService = ballisticService
    this.analyticsProvider = analyticsProvider
  }

  /**
   * Arguments resolve left to right, matching the view model's constructor order, and the result
   * is returned typed as Any.
   */
  override fun get(): Any {
    return BallisticProfileSharingViewModel(userFriendsService.get(),
        networkHelper.get(), ballisticService.get(), analyticsProvider.get())
  }

}
