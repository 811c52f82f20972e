/*
 * Dagger module that builds ForecastServiceImp from six dependencies taken from the graph: a
 * LocationProvider, the dashboard and location API services, the dashboard and location caches,
 * and ForecastSettings.
 */
package de.melledor.spo.hunting.forecast.dagger;

import dagger.Module;
import dagger.Provides;

import de.melledor.spo.hunting.forecast.services.imp.ForecastServiceImp;
import de.melledor.spo.hunting.shared.api.services.ApiDashboardService;
import de.melledor.spo.hunting.shared.api.services.ApiLocationService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDashboardCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ILocationCache;
import de.melledor.spo.hunting.shared.providers.settings.ForecastSettings;
import de.melledor.spo.hunting.shared.services.LocationProvider;

@Module
public class ForecastModule {
    @Provides
    public ForecastServiceImp provideForecastService(
            LocationProvider locationProvider,
            ApiDashboardService dashboardApi,
            IDashboardCache dashboardCache,
            ILocationCache locationCache,
            ForecastSettings forecastSettings,
            ApiLocationService locationApi) {
        // The method has no scope annotation, so each request creates a new service, with the
        // arguments passed in this constructor order.
        return new ForecastServiceImp(locationProvider, dashboardApi, dashboardCache, locationCache, forecastSettings,
                locationApi);
    }
}
