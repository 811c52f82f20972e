/*
 * Dagger module that builds the dashboard service and two settings objects. provideCashedDashboard
 * passes its nineteen dependencies to DashboardService's constructor in one fixed order.
 * provideDashboardSettings and provideForecastSettings each wrap the SettingsProvider supplied by
 * the graph. None of the provides methods carries a scope annotation. Dagger therefore calls them,
 * and each one builds a new object, every time a dependent asks for that type; no single instance
 * is kept per DashboardScope.
 */
package de.melledor.spo.hunting.dashboard.dagger;

import dagger.Module;
import dagger.Provides;

import de.melledor.spo.hunting.connectivity.bluetooth.LegacyBluetoothController;
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.IShanghaiBleController;
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPDti4ConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPSingapurConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPTokioConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager;
import de.melledor.spo.hunting.dashboard.services.DashboardService;
import de.melledor.spo.hunting.dashboard.services.DashboardSettings;
import de.melledor.spo.hunting.shared.api.services.ApiDashboardService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.INewsService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDashboardCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDashboardOfflineCache;
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase;
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider;
import de.melledor.spo.hunting.shared.providers.settings.ForecastSettings;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;
import de.melledor.spo.hunting.shared.providers.settings.shared.SettingsProvider;
import de.melledor.spo.hunting.shared.services.LocationProvider;

@Module
public class DashboardModule {
    /**
     * The DashboardSettings and ForecastSettings arguments come from the two provides methods
     * below. Every other argument needs a binding reachable from the component that installs this
     * module, or the dependency graph cannot be built.
     */
    @Provides
    public DashboardService provideCashedDashboard(
            IShanghaiBleController shanghaiBleController,
            ICPDelhiConnectionManager delhiConnectionManager,
            CPDti4ConnectionManager dti4ConnectionManager,
            ICPSentosaConnectionManager sentosaConnectionManager,
            CPSingapurConnectionManager singapurConnectionManager,
            CPTokioConnectionManager tokioConnectionManager,
            IHuntingWifiManager wifiManager,
            AnalyticsProvider analyticsProvider,
            ApiDashboardService apiDashboardService,
            IBallisticDataProvider ballisticDataService,
            DashboardSettings settings,
            ForecastSettings forecastSettings,
            GlobalSettings globalSettings,
            LegacyBluetoothController bluetoothConnector,
            LocationProvider locationProvider,
            INewsService newsService,
            IDashboardCache dashboardCache,
            IDashboardOfflineCache offlineCache,
            IProductsDatabase productsDatabase) {
        // The arguments follow DashboardService's constructor parameter order exactly. Reordering
        // that constructor needs the same reordering here.
        return new DashboardService(shanghaiBleController, delhiConnectionManager, dti4ConnectionManager,
                sentosaConnectionManager, singapurConnectionManager, tokioConnectionManager, wifiManager,
                analyticsProvider, apiDashboardService, ballisticDataService, settings, forecastSettings,
                globalSettings, bluetoothConnector, locationProvider, newsService, dashboardCache,
                offlineCache, productsDatabase);
    }

    @Provides
    public DashboardSettings provideDashboardSettings(SettingsProvider settingsProvider) {
        // Each call builds a new DashboardSettings around the SettingsProvider supplied by the
        // graph.
        return new DashboardSettings(settingsProvider);
    }

    @Provides
    public ForecastSettings provideForecastSettings(SettingsProvider settingsProvider) {
        // Each call builds a new ForecastSettings around the SettingsProvider supplied by the
        // graph, just as the dashboard settings are built.
        return new ForecastSettings(settingsProvider);
    }
}
