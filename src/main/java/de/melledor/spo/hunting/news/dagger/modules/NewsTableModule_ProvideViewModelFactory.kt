/*
 * Assembles the NewsTableViewModel from nine values: news service, analytics, products database,
 * global settings, news filters provider, filter utility, profile service, notification hub
 * service and network helper. get() reads each provider once per call and hands the values to the
 * constructor in the constructor's own parameter order. Some inputs are typed as interface
 * Providers and others as concrete factory classes from shared modules. Replacing an
 * implementation therefore means changing the matching constructor parameter type here.
 */
package de.melledor.spo.hunting.news.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.news.providers.INewsFiltersProvider
import de.melledor.spo.hunting.news.utils.INewsFilterUtil
import de.melledor.spo.hunting.news.viewmodels.NewsTableViewModel
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.dagger.interfaces.INewsService
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvideNetworkHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideGlobalSettingsFactory
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService
import javax.inject.Provider

class NewsTableModule_ProvideViewModelFactory(
  val module: NewsTableModule,
  val newsServiceProvider: Provider<INewsService>,
  val analyticsProvider: AnalyticsModule_ProvideAnalyticsFactory,
  val productsDatabaseProvider: Provider<IProductsDatabase>,
  val settingsProvider: SettingsModule_ProvideGlobalSettingsFactory,
  val newsFiltersProvider: Provider<INewsFiltersProvider>,
  val newsFilterUtilProvider: Provider<INewsFilterUtil>,
  val myProfileServiceProvider: Provider<IMyProfileService>,
  val notificationHubServiceProvider: Provider<ICommonNotificationHubService>,
  val networkHelperProvider: AppModule_ProvideNetworkHelperFactory
) : Factory<NewsTableViewModel> {
  override fun get(): NewsTableViewModel {
    val newsService = newsServiceProvider.get()
    val analytics = analyticsProvider.get()
    val productsDatabase = productsDatabaseProvider.get()
    val settings = settingsProvider.get()
    val newsFilterProvider = newsFiltersProvider.get()
    val newsFilterUtil = newsFilterUtilProvider.get()
    val myProfileService = myProfileServiceProvider.get()
    val notificationHubService = notificationHubServiceProvider.get()
    val networkHelper = networkHelperProvider.get()
    // The constructor starts with analytics and the two filter objects and ends with the
    // notification hub, unlike the fetch order above. Each value still goes to its parameter by
    // position.
    return NewsTableViewModel(analytics, newsFilterProvider, newsFilterUtil, myProfileService,
        settings, newsService, productsDatabase, networkHelper, notificationHubService)
  }
}
