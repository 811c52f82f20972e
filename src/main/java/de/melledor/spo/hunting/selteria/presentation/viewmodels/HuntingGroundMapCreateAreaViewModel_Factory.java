/*
 * Builds a HuntingGroundMapCreateAreaViewModel from nine dependencies, each held as a Dagger
 * provider: azimuth provider, RxLocation, area-editor view model, location provider, area compute
 * utility, global settings, analytics, profile service and profile mapper. The providers are
 * stored at construction and resolved only inside get(). Every get() call resolves all nine and
 * constructs a new view model, so the factory itself caches nothing.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels;

import com.patloew.rxlocation.RxLocation;

import dagger.internal.Factory;

import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileMapper;
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService;
import de.melledor.spo.hunting.selteria.presentation.helpers.AzimuthProvider;
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundAreaEditorViewModel;
import de.melledor.spo.hunting.selteria.presentation.helpers.MapAreaComputeUtil;
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;
import de.melledor.spo.hunting.shared.services.LocationProvider;

import javax.inject.Provider;

public final class HuntingGroundMapCreateAreaViewModel_Factory implements Factory {
  public final Provider<AzimuthProvider> azimuthProviderProvider;

  public final Provider<RxLocation> rxLocationProvider;

  /**
   * The area-editor view model is itself a dependency resolved through a provider. Whether each
   * created view model gets its own editor depends on how that provider is bound.
   */
  public final Provider<HuntingGroundAreaEditorViewModel> areaEditorViewModelProvider;

  public final Provider<LocationProvider> locationProviderProvider;

  public final Provider<MapAreaComputeUtil> computeUtilProvider;

  /**
   * The concrete GlobalSettings and AnalyticsProvider types are requested here, not the
   * IGlobalSettings and IAnalyticsProvider interfaces that the injectors use.
   */
  public final Provider<GlobalSettings> globalSettingsProvider;

  public final Provider<AnalyticsProvider> analyticsProviderProvider;

  public final Provider<IMyProfileService> profileServiceProvider;

  public final Provider<MyProfileMapper> profileMapperProvider;

  public HuntingGroundMapCreateAreaViewModel_Factory(
      Provider<AzimuthProvider> azimuthProviderProvider,
      Provider<RxLocation> rxLocationProvider,
      Provider<HuntingGroundAreaEditorViewModel> areaEditorViewModelProvider,
      Provider<LocationProvider> locationProviderProvider,
      Provider<MapAreaComputeUtil> computeUtilProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<AnalyticsProvider> analyticsProviderProvider,
      Provider<IMyProfileService> profileServiceProvider,
      Provider<MyProfileMapper> profileMapperProvider) {
    this.azimuthProviderProvider = azimuthProviderProvider;
    this.rxLocationProvider = rxLocationProvider;
    this.areaEditorViewModelProvider = areaEditorViewModelProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.computeUtilProvider = computeUtilProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.profileMapperProvider = profileMapperProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates arguments left to right, so the providers are called in field order. An
    // exception from any of them aborts construction, and no view model is returned.
    return new HuntingGroundMapCreateAreaViewModel(
        azimuthProviderProvider.get(),
        rxLocationProvider.get(),
        areaEditorViewModelProvider.get(),
        locationProviderProvider.get(),
        computeUtilProvider.get(),
        globalSettingsProvider.get(),
        analyticsProviderProvider.get(),
        profileServiceProvider.get(),
        profileMapperProvider.get());
  }
}
