/*
 * Fills two fields of DashboardDiaryHuntingGroundCardView, locationService and globalSettings,
 * from their providers. injectMembers takes one value from each provider per call, location first,
 * then settings. Each value goes through a static setter that assigns the field directly. The
 * static setters and create let callers inject or build the injector without using the instance
 * methods.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import dagger.MembersInjector;

import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider;

import javax.inject.Provider;

/**
 * Dagger members injector type for DashboardDiaryHuntingGroundCardView.
 */
public final class DashboardDiaryHuntingGroundCardView_MembersInjector implements MembersInjector<DashboardDiaryHuntingGroundCardView> {
  private final Provider<ILocationProvider> locationServiceProvider;

  private final Provider<IGlobalSettings> globalSettingsProvider;

  public DashboardDiaryHuntingGroundCardView_MembersInjector(
      Provider<ILocationProvider> locationServiceProvider,
      Provider<IGlobalSettings> globalSettingsProvider) {
    this.locationServiceProvider = locationServiceProvider;
    this.globalSettingsProvider = globalSettingsProvider;
  }

  public static MembersInjector<DashboardDiaryHuntingGroundCardView> create(
      Provider<ILocationProvider> locationServiceProvider,
      Provider<IGlobalSettings> globalSettingsProvider) {
    return new DashboardDiaryHuntingGroundCardView_MembersInjector(
        locationServiceProvider,
        globalSettingsProvider);
  }

  @Override
  public void injectMembers(DashboardDiaryHuntingGroundCardView instance) {
    // Both fields are overwritten on every call, so injecting the same card twice replaces the
    // earlier values with whatever the providers return now.
    injectLocationService(instance, locationServiceProvider.get());
    injectGlobalSettings(instance, globalSettingsProvider.get());
  }

  public static void injectLocationService(DashboardDiaryHuntingGroundCardView instance,
      ILocationProvider locationService) {
    instance.locationService = locationService;
  }

  public static void injectGlobalSettings(DashboardDiaryHuntingGroundCardView instance,
      IGlobalSettings globalSettings) {
    instance.globalSettings = globalSettings;
  }
}
