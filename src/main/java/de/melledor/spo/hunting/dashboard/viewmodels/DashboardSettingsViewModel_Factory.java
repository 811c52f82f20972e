/*
 * Builds a DashboardSettingsViewModel on demand from four injected providers. The constructor only
 * stores the providers, so nothing is resolved until get() runs. Each call then asks every
 * provider once and passes the results to the view model constructor. Because Factory is used raw,
 * get() returns Object and the caller has to cast it.
 */
package de.melledor.spo.hunting.dashboard.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.dashboard.services.DashboardService;
import de.melledor.spo.hunting.dashboard.services.DashboardSettings;
import de.melledor.spo.hunting.shared.common.AndroidStringProvider;
import de.melledor.spo.hunting.shared.providers.settings.ForecastSettings;

import javax.inject.Provider;

public final class DashboardSettingsViewModel_Factory implements Factory {
  public final Provider<DashboardService> dashboardServiceProvider;

  public final Provider<ForecastSettings> forecastSettingsProvider;

  public final Provider<DashboardSettings> dashboardSettingsProvider;

  public final Provider<AndroidStringProvider> stringProviderProvider;

  public DashboardSettingsViewModel_Factory(
      Provider<DashboardService> dashboardServiceProvider,
      Provider<ForecastSettings> forecastSettingsProvider,
      Provider<DashboardSettings> dashboardSettingsProvider,
      Provider<AndroidStringProvider> stringProviderProvider) {
    this.dashboardServiceProvider = dashboardServiceProvider;
    this.forecastSettingsProvider = forecastSettingsProvider;
    this.dashboardSettingsProvider = dashboardSettingsProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public final Object get() {
    // Argument order must match the view model constructor: dashboard service, forecast settings,
    // dashboard settings, then string provider.
    return new DashboardSettingsViewModel(
        dashboardServiceProvider.get(),
        forecastSettingsProvider.get(),
        dashboardSettingsProvider.get(),
        stringProviderProvider.get());
  }
}
