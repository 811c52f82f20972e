/*
 * Builds a HuntingGroundInfoEditViewModel for dagger from eight dependencies. Two are passed in as
 * Provider instances and six as concrete generated factories, which the fields below hold under
 * their Provider types. Each get() resolves all eight once into locals, then passes them to the
 * view model constructor by position, so every call creates a new view model.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.internal.Factory

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper_Factory
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundInfoHubService
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundInfoEditViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvideNetworkHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedDiaryFactory
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideGlobalSettingsFactory
import de.melledor.spo.hunting.shared.helpers.NetworkHelper
import de.melledor.spo.hunting.shared.providers.ImageProvider
import de.melledor.spo.hunting.shared.providers.ImageProvider_Factory

import javax.inject.Provider

class HuntingGroundInfoEditModule_ProvideViewModelFactory(
  val module: HuntingGroundInfoEditModule,
  val selteRiaServiceProvider: Provider<ISelteRiaService>,
  diaryServiceFactory: DataModule_ProvidesCachedDiaryFactory,
  globalSettingsFactory: SettingsModule_ProvideGlobalSettingsFactory,
  imageProviderFactory: ImageProvider_Factory,
  mapperFactory: SelteRiaMapper_Factory,
  val groundInfoHubServiceProvider: Provider<IHuntingGroundInfoHubService>,
  analyticsFactory: AnalyticsModule_ProvideAnalyticsFactory,
  networkHelperFactory: AppModule_ProvideNetworkHelperFactory
) : Factory<Any> {
  /**
   * Each of these six fields takes its factory constructor parameter upcast to Provider. This
   * compiles only because every factory type provides the declared dependency type.
   */
  val diaryServiceProvider: Provider<IDiaryService> = diaryServiceFactory
  val globalSettingsProvider: Provider<IGlobalSettings> = globalSettingsFactory
  /**
   * Holds a Provider<ImageProvider> rather than an ImageProvider. get() unwraps it into the local
   * named image.
   */
  val imageProvider: Provider<ImageProvider> = imageProviderFactory
  val mapperProvider: Provider<SelteRiaMapper> = mapperFactory
  val analyticsProvider: Provider<IAnalyticsProvider> = analyticsFactory
  val networkHelperProvider: Provider<NetworkHelper> = networkHelperFactory

  override fun get(): Any {
    // Providers are asked in this fixed order, selteria service first and network helper last,
    // independent of the constructor's argument order below.
    val selteRiaService = selteRiaServiceProvider.get()
    val diaryService = diaryServiceProvider.get()
    val globalSettings = globalSettingsProvider.get()
    val image = imageProvider.get()
    val mapper = mapperProvider.get()
    val groundInfoHubService = groundInfoHubServiceProvider.get()
    val analytics = analyticsProvider.get()
    val networkHelper = networkHelperProvider.get()
    // Positional arguments must follow the constructor's parameter list. It starts with analytics
    // and the mapper and ends with the network helper and the image provider.
    return HuntingGroundInfoEditViewModel(analytics, mapper, groundInfoHubService,
        selteRiaService, diaryService, globalSettings, networkHelper, image)
  }
}
