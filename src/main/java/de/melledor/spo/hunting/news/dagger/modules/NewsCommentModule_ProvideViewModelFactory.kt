/*
 * Builds a NewsCommentsViewModel by taking one value from each of five dependency providers and
 * passing them to its constructor. The class implements Dagger's Factory, so whoever holds it
 * calls get() to obtain a view model. Profile service and news service come through interface
 * Providers, while the mapper, network helper and analytics come through concrete factory classes
 * from other modules.
 */
package de.melledor.spo.hunting.news.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.news.viewmodels.NewsCommentsViewModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileMapper_Factory
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.dagger.interfaces.INewsService
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvideNetworkHelperFactory
import javax.inject.Provider

class NewsCommentModule_ProvideViewModelFactory(
  val module: NewsCommentModule,
  val profileServiceProvider: Provider<IMyProfileService>,
  val profileMapperProvider: MyProfileMapper_Factory,
  val networkHelperProvider: AppModule_ProvideNetworkHelperFactory,
  val newsServiceProvider: Provider<INewsService>,
  val analyticsProviderProvider: AnalyticsModule_ProvideAnalyticsFactory
) : Factory<NewsCommentsViewModel> {
  /**
   * The view model is constructed here on every call, so each get() returns a new instance. Values
   * are fetched in the same order the constructor takes them.
   */
  override fun get(): NewsCommentsViewModel {
    val profileService = profileServiceProvider.get()
    val profileMapper = profileMapperProvider.get()
    val networkHelper = networkHelperProvider.get()
    val newsService = newsServiceProvider.get()
    val analyticsProvider = analyticsProviderProvider.get()
    return NewsCommentsViewModel(profileService, profileMapper, networkHelper, newsService,
        analyticsProvider)
  }
}
