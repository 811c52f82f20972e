/*
 * Factory that assembles a HuntingGroundDetailsMapViewModel from fifteen dependencies every time
 * get is called. Eight of them arrive as javax.inject.Provider instances. The other seven arrive
 * as concrete factory objects and are stored under their Provider interface types, so get reads
 * all fifteen the same way. The companion create method passes its arguments unchanged to the
 * constructor, giving callers a static entry point with the same parameter order.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import com.patloew.rxlocation.RxLocation
import dagger.internal.Factory
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IAreaHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundInfoHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IPoiHubService
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundEntryTabsViewModel
import de.melledor.spo.hunting.selteria.storage.IHuntingGroundMapFilterProvider
import de.melledor.spo.hunting.shared.api.services.ApiLocationService
import de.melledor.spo.hunting.shared.api.services.ApiLocationService_Factory
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ISelteRiaGeofencingProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.ISelteRiaHeatMapProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvidesAzimuthProviderFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedDiaryFactory
import de.melledor.spo.hunting.shared.dagger.modules.LocationModule_ProvideDiaryFilterSettingsFactory
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideGlobalSettingsFactory
import de.melledor.spo.hunting.shared.providers.interfaces.IAzimuthProvider

/**
 * The seven factory-typed parameters are not properties. They are kept only through the
 * Provider-typed fields below, so this class relies on each of those factories implementing
 * javax.inject.Provider for the listed type.
 */
class HuntingGroundDetailsMapModule_ProvideViewModelFactory(
  private val module: HuntingGroundDetailsMapModule,
  private val entryTabsViewModelProvider: javax.inject.Provider<HuntingGroundEntryTabsViewModel>,
  azimuthProviderFactory: AppModule_ProvidesAzimuthProviderFactory,
  private val rxLocationProvider: javax.inject.Provider<RxLocation>,
  mapFilterProviderFactory: SelteRiaUtilsModule_HuntingGroundMapFilterProviderFactory,
  locationProviderFactory: LocationModule_ProvideDiaryFilterSettingsFactory,
  globalSettingsFactory: SettingsModule_ProvideGlobalSettingsFactory,
  private val geofencingProviderProvider: javax.inject.Provider<ISelteRiaGeofencingProvider>,
  private val heatMapProviderProvider: javax.inject.Provider<ISelteRiaHeatMapProvider>,
  apiLocationServiceFactory: ApiLocationService_Factory,
  private val selteRiaServiceProvider: javax.inject.Provider<ISelteRiaService>,
  diaryServiceFactory: DataModule_ProvidesCachedDiaryFactory,
  analyticsProviderFactory: AnalyticsModule_ProvideAnalyticsFactory,
  private val poiHubServiceProvider: javax.inject.Provider<IPoiHubService>,
  private val areaHubServiceProvider: javax.inject.Provider<IAreaHubService>,
  private val infoHubServiceProvider: javax.inject.Provider<IHuntingGroundInfoHubService>
) : Factory<HuntingGroundDetailsMapViewModel> {
  /**
   * Each field here widens a concrete factory to its Provider interface. The assignment compiles
   * only while that factory implements javax.inject.Provider for exactly this type, so changing
   * the type a factory produces breaks the build here first.
   */
  private val azimuthProviderProvider: javax.inject.Provider<IAzimuthProvider> = azimuthProviderFactory
  private val mapFilterProviderProvider: javax.inject.Provider<IHuntingGroundMapFilterProvider> = mapFilterProviderFactory
  private val locationProviderProvider: javax.inject.Provider<ILocationProvider> = locationProviderFactory
  private val globalSettingsProvider: javax.inject.Provider<IGlobalSettings> = globalSettingsFactory
  private val apiLocationServiceProvider: javax.inject.Provider<ApiLocationService> = apiLocationServiceFactory
  private val diaryServiceProvider: javax.inject.Provider<IDiaryService> = diaryServiceFactory
  private val analyticsProviderProvider: javax.inject.Provider<IAnalyticsProvider> = analyticsProviderFactory

  /**
   * Every call reads all fifteen providers and returns a fresh view model. Whether a dependency,
   * such as the entry tabs view model, is shared between calls depends only on the scoping behind
   * its provider. Arguments are positional and must follow the view model's constructor order. For
   * example, the second argument is the azimuth provider, which reaches get through
   * azimuthProviderFactory and then azimuthProviderProvider.
   */
  override fun get(): HuntingGroundDetailsMapViewModel = HuntingGroundDetailsMapViewModel(
      entryTabsViewModelProvider.get(), azimuthProviderProvider.get(), rxLocationProvider.get(),
      mapFilterProviderProvider.get(), locationProviderProvider.get(), globalSettingsProvider.get(),
      geofencingProviderProvider.get(), heatMapProviderProvider.get(),
      apiLocationServiceProvider.get(), selteRiaServiceProvider.get(),
      diaryServiceProvider.get(), analyticsProviderProvider.get(), poiHubServiceProvider.get(),
      areaHubServiceProvider.get(), infoHubServiceProvider.get())

  companion object {
    @JvmStatic
    fun create(module: HuntingGroundDetailsMapModule,
        entryTabsViewModelProvider: javax.inject.Provider<HuntingGroundEntryTabsViewModel>,
        azimuthProviderFactory: AppModule_ProvidesAzimuthProviderFactory,
        rxLocationProvider: javax.inject.Provider<RxLocation>,
        mapFilterProviderFactory: SelteRiaUtilsModule_HuntingGroundMapFilterProviderFactory,
        locationProviderFactory: LocationModule_ProvideDiaryFilterSettingsFactory,
        globalSettingsFactory: SettingsModule_ProvideGlobalSettingsFactory,
        geofencingProviderProvider: javax.inject.Provider<ISelteRiaGeofencingProvider>,
        heatMapProviderProvider: javax.inject.Provider<ISelteRiaHeatMapProvider>,
        apiLocationServiceFactory: ApiLocationService_Factory,
        selteRiaServiceProvider: javax.inject.Provider<ISelteRiaService>,
        diaryServiceFactory: DataModule_ProvidesCachedDiaryFactory,
        analyticsProviderFactory: AnalyticsModule_ProvideAnalyticsFactory,
        poiHubServiceProvider: javax.inject.Provider<IPoiHubService>,
        areaHubServiceProvider: javax.inject.Provider<IAreaHubService>,
        infoHubServiceProvider: javax.inject.Provider<IHuntingGroundInfoHubService>):
      HuntingGroundDetailsMapModule_ProvideViewModelFactory = HuntingGroundDetailsMapModule_ProvideViewModelFactory(module,
      entryTabsViewModelProvider, azimuthProviderFactory, rxLocationProvider,
      mapFilterProviderFactory, locationProviderFactory, globalSettingsFactory,
      geofencingProviderProvider, heatMapProviderProvider, apiLocationServiceFactory,
      selteRiaServiceProvider, diaryServiceFactory, analyticsProviderFactory,
      poiHubServiceProvider, areaHubServiceProvider, infoHubServiceProvider)
  }
}
