/*
 * Wires the hunting-ground tab of the diary: the factory turns seven providers into a
 * DiarySelteRiaViewModel whenever Dagger asks for one. Four of the constructor parameters are
 * concrete generated factories, which the fields widen to Provider of the type they produce. The
 * rest are plain providers, so get() treats them all alike.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import com.patloew.rxlocation.RxLocation

import dagger.internal.Factory

import de.melledor.spo.hunting.diary.viewmodels.DiaryTabsViewModel
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiarySelteRiaViewModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvidesAzimuthProviderFactory
import de.melledor.spo.hunting.shared.dagger.modules.LocationModule_ProvideDiaryFilterSettingsFactory
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideGlobalSettingsFactory
import de.melledor.spo.hunting.shared.providers.interfaces.IAzimuthProvider

import javax.inject.Provider

/**
 * Creates a new DiarySelteRiaViewModel on each get() from seven dependencies: the tabs view
 * model, azimuth, RxLocation, location provider, analytics, global settings and the hunting
 * grounds service.
 */
public class DiaryHuntingGroundModule_ProvideViewModelFactory(
    val module: DiaryHuntingGroundModule,
    tabsViewModelProvider: Provider<DiaryTabsViewModel>,
    azimuthProviderProvider: AppModule_ProvidesAzimuthProviderFactory,
    rxLocationProvider: Provider<RxLocation>,
    locationProviderProvider: LocationModule_ProvideDiaryFilterSettingsFactory,
    analyticsProvider: AnalyticsModule_ProvideAnalyticsFactory,
    globalSettingsProvider: SettingsModule_ProvideGlobalSettingsFactory,
    huntingGroundServiceProvider: Provider<ISelteRiaService>
) : Factory<DiarySelteRiaViewModel> {
  val tabsViewModelProvider: Provider<DiaryTabsViewModel> = tabsViewModelProvider

  val azimuthProviderProvider: Provider<IAzimuthProvider> = azimuthProviderProvider

  val rxLocationProvider: Provider<RxLocation> = rxLocationProvider

  /**
   * Typed as Provider<ILocationProvider>, so the LocationModule_ProvideDiaryFilterSettingsFactory
   * passed as locationProviderProvider must yield an ILocationProvider for this assignment to
   * compile.
   */
  val locationProviderProvider: Provider<ILocationProvider> = locationProviderProvider

  val analyticsProvider: Provider<IAnalyticsProvider> = analyticsProvider

  val globalSettingsProvider: Provider<IGlobalSettings> = globalSettingsProvider

  val huntingGroundServiceProvider: Provider<ISelteRiaService> = huntingGroundServiceProvider

  /**
   * Values are resolved in exactly the constructor's parameter order and passed straight through.
   * The tabs view model comes first and becomes the view model's root argument. RxLocation is the
   * library class itself, injected directly rather than behind an interface.
   */
  override fun get(): DiarySelteRiaViewModel {
    val root: DiaryTabsViewModel = tabsViewModelProvider.get()
    val azimuthProvider: IAzimuthProvider = azimuthProviderProvider.get()
    val rxLocation: RxLocation = rxLocationProvider.get()
    val locationProvider: ILocationProvider = locationProviderProvider.get()
    val analytics: IAnalyticsProvider = this.analyticsProvider.get()
    val globalSettings: IGlobalSettings = globalSettingsProvider.get()
    val huntingGroundService: ISelteRiaService = huntingGroundServiceProvider.get()
    return DiarySelteRiaViewModel(root, azimuthProvider, rxLocation, locationProvider, analytics, globalSettings, huntingGroundService)
  }
}
