/*
 * Dagger factory that assembles a SelteRiaMapViewModel from the tabs view model and from azimuth,
 * location, settings and analytics sources. It resolves all six providers on each call.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import com.patloew.rxlocation.RxLocation
import dagger.internal.Factory
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.selteria.presentation.viewmodels.SelteRiaMapViewModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.SelteRiaTabsViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvidesAzimuthProviderFactory
import de.melledor.spo.hunting.shared.dagger.modules.LocationModule_ProvideDiaryFilterSettingsFactory
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideGlobalSettingsFactory
import de.melledor.spo.hunting.shared.providers.interfaces.IAzimuthProvider
import javax.inject.Provider

/**
 * Each get() creates a new SelteRiaMapViewModel. rxLocation is the only dependency passed in
 * as a plain Provider; the rest arrive as concrete factories.
 */
class SelteRiaMapModule_ProvideViewModelFactory(
  @JvmField val module: SelteRiaMapModule,
  @JvmField val tabsViewModel: Provider<SelteRiaTabsViewModel>,
  azimuthProvider: AppModule_ProvidesAzimuthProviderFactory,
  @JvmField val rxLocation: Provider<RxLocation>,
  locationProvider: LocationModule_ProvideDiaryFilterSettingsFactory,
  globalSettings: SettingsModule_ProvideGlobalSettingsFactory,
  analyticsProvider: AnalyticsModule_ProvideAnalyticsFactory
) : Factory<Any> {
  /**
   * Each of these four fields holds a concrete factory under a Provider interface type. The
   * assignment type-checks only because each factory class implements Provider for that interface.
   */
  @JvmField val azimuthProvider: Provider<IAzimuthProvider> = azimuthProvider
  /**
   * The ILocationProvider handed to the view model is whatever
   * LocationModule_ProvideDiaryFilterSettingsFactory returns.
   */
  @JvmField val locationProvider: Provider<ILocationProvider> = locationProvider
  @JvmField val globalSettings: Provider<IGlobalSettings> = globalSettings
  @JvmField val analyticsProvider: Provider<IAnalyticsProvider> = analyticsProvider

  /**
   * The arguments follow the constructor order: tabs view model, azimuth, RxLocation, location
   * provider, global settings, analytics. Each is fetched once per call, so whether instances are
   * new or shared depends on each provider's own scoping.
   */
  override fun get(): Any = SelteRiaMapViewModel(
      tabsViewModel.get(), azimuthProvider.get(), rxLocation.get(), locationProvider.get(), globalSettings.get(), analyticsProvider.get())
}
