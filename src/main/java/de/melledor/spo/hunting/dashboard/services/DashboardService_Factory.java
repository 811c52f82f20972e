/*
 * A Dagger Factory that builds DashboardService instances. The constructor stores one Provider per
 * DashboardService dependency, and each get call asks every Provider for a value and passes the
 * results positionally to the DashboardService constructor. Nothing is cached here, so every get
 * yields a new service; whether its dependencies are shared depends on how each Provider is bound.
 */
package de.melledor.spo.hunting.dashboard.services;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.bluetooth.LegacyBluetoothController;
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.IShanghaiBleController;
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPDti4ConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPSingapurConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPTokioConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager;
import de.melledor.spo.hunting.shared.api.services.ApiDashboardService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.INewsService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDashboardCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDashboardOfflineCache;
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase;
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider;
import de.melledor.spo.hunting.shared.providers.settings.ForecastSettings;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;
import de.melledor.spo.hunting.shared.services.LocationProvider;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get returns Object and callers receive the service without a
 * static type.
 */
public final class DashboardService_Factory implements Factory {
  /**
   * Every provider field is public and final: set once by the constructor and never replaced, so a
   * factory always builds from the same nineteen providers.
   */
  public final Provider<IShanghaiBleController> shanghaiBleControllerProvider;

  public final Provider<ICPDelhiConnectionManager> delhiConnectionManagerProvider;

  public final Provider<CPDti4ConnectionManager> dti4ConnectionManagerProvider;

  public final Provider<ICPSentosaConnectionManager> sentosaConnectionManagerProvider;

  public final Provider<CPSingapurConnectionManager> singapurConnectionManagerProvider;

  public final Provider<CPTokioConnectionManager> tokioConnectionManagerProvider;

  public final Provider<IHuntingWifiManager> wifiManagerProvider;

  public final Provider<AnalyticsProvider> analyticsProviderProvider;

  public final Provider<ApiDashboardService> apiDashboardServiceProvider;

  public final Provider<IBallisticDataProvider> ballisticDataServiceProvider;

  /**
   * Supplies the concrete DashboardSettings class from this package rather than an interface.
   */
  public final Provider<DashboardSettings> settingsProvider;

  public final Provider<ForecastSettings> forecastSettingsProvider;

  public final Provider<GlobalSettings> globalSettingsProvider;

  public final Provider<LegacyBluetoothController> bluetoothConnectorProvider;

  public final Provider<LocationProvider> locationProviderProvider;

  public final Provider<INewsService> newsServiceProvider;

  /**
   * Two separate caches are injected, IDashboardCache here and IDashboardOfflineCache below, each
   * through its own Provider.
   */
  public final Provider<IDashboardCache> dashboardCacheProvider;

  public final Provider<IDashboardOfflineCache> offlineCacheProvider;

  public final Provider<IProductsDatabase> productsDatabaseProvider;

  /**
   * Only stores the providers, without calling them or checking for null; a null provider surfaces
   * as a NullPointerException at the first get call.
   */
  public DashboardService_Factory(
      Provider<IShanghaiBleController> shanghaiBleControllerProvider,
      Provider<ICPDelhiConnectionManager> delhiConnectionManagerProvider,
      Provider<CPDti4ConnectionManager> dti4ConnectionManagerProvider,
      Provider<ICPSentosaConnectionManager> sentosaConnectionManagerProvider,
      Provider<CPSingapurConnectionManager> singapurConnectionManagerProvider,
      Provider<CPTokioConnectionManager> tokioConnectionManagerProvider,
      Provider<IHuntingWifiManager> wifiManagerProvider,
      Provider<AnalyticsProvider> analyticsProviderProvider,
      Provider<ApiDashboardService> apiDashboardServiceProvider,
      Provider<IBallisticDataProvider> ballisticDataServiceProvider,
      Provider<DashboardSettings> settingsProvider,
      Provider<ForecastSettings> forecastSettingsProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<LegacyBluetoothController> bluetoothConnectorProvider,
      Provider<LocationProvider> locationProviderProvider,
      Provider<INewsService> newsServiceProvider,
      Provider<IDashboardCache> dashboardCacheProvider,
      Provider<IDashboardOfflineCache> offlineCacheProvider,
      Provider<IProductsDatabase> productsDatabaseProvider) {
    this.shanghaiBleControllerProvider = shanghaiBleControllerProvider;
    this.delhiConnectionManagerProvider = delhiConnectionManagerProvider;
    this.dti4ConnectionManagerProvider = dti4ConnectionManagerProvider;
    this.sentosaConnectionManagerProvider = sentosaConnectionManagerProvider;
    this.singapurConnectionManagerProvider = singapurConnectionManagerProvider;
    this.tokioConnectionManagerProvider = tokioConnectionManagerProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.apiDashboardServiceProvider = apiDashboardServiceProvider;
    this.ballisticDataServiceProvider = ballisticDataServiceProvider;
    this.settingsProvider = settingsProvider;
    this.forecastSettingsProvider = forecastSettingsProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.bluetoothConnectorProvider = bluetoothConnectorProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.newsServiceProvider = newsServiceProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
    this.offlineCacheProvider = offlineCacheProvider;
    this.productsDatabaseProvider = productsDatabaseProvider;
  }

  @Override
  public final Object get() {
    // Arguments are matched by position only, so this order must follow the DashboardService
    // constructor's parameter list; adding a dependency means a new field, parameter, assignment
    // and argument in the same place.
    return new DashboardService(
        shanghaiBleControllerProvider.get(),
        delhiConnectionManagerProvider.get(),
        dti4ConnectionManagerProvider.get(),
        sentosaConnectionManagerProvider.get(),
        singapurConnectionManagerProvider.get(),
        tokioConnectionManagerProvider.get(),
        wifiManagerProvider.get(),
        analyticsProviderProvider.get(),
        apiDashboardServiceProvider.get(),
        ballisticDataServiceProvider.get(),
        settingsProvider.get(),
        forecastSettingsProvider.get(),
        globalSettingsProvider.get(),
        bluetoothConnectorProvider.get(),
        locationProviderProvider.get(),
        newsServiceProvider.get(),
        dashboardCacheProvider.get(),
        offlineCacheProvider.get(),
        productsDatabaseProvider.get());
  }
}
