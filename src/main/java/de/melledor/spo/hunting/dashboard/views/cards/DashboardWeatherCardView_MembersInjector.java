/*
 * Dagger members injector that sets the globalSettings field on an existing
 * DashboardWeatherCardView. The instance built by create reads its provider on each injectMembers
 * call and passes the result to the public static setter, which can also be called directly.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import dagger.MembersInjector;

import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;

import javax.inject.Provider;

public final class DashboardWeatherCardView_MembersInjector implements MembersInjector<DashboardWeatherCardView> {
  private final Provider<IGlobalSettings> globalSettingsProvider;

  public DashboardWeatherCardView_MembersInjector(Provider<IGlobalSettings> globalSettingsProvider) {
    this.globalSettingsProvider = globalSettingsProvider;
  }

  public static MembersInjector<DashboardWeatherCardView> create(
      Provider<IGlobalSettings> globalSettingsProvider) {
    return new DashboardWeatherCardView_MembersInjector(globalSettingsProvider);
  }

  @Override
  public void injectMembers(DashboardWeatherCardView instance) {
    // The provider is only touched when a view is actually injected, not when the injector is
    // created.
    injectGlobalSettings(instance, globalSettingsProvider.get());
  }

  public static void injectGlobalSettings(DashboardWeatherCardView instance,
      IGlobalSettings globalSettings) {
    instance.globalSettings = globalSettings;
  }
}
