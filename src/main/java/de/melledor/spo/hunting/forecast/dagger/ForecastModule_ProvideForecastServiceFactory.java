/*
 * Dagger factory for ForecastModule.provideForecastService. It holds the module plus one Provider
 * per argument, and each get() pulls a value from every provider before delegating to the module.
 * The static method lets callers build the service from resolved dependencies while still
 * rejecting a null result.
 */
package de.melledor.spo.hunting.forecast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.forecast.services.imp.ForecastServiceImp;
import de.melledor.spo.hunting.shared.api.services.ApiDashboardService;
import de.melledor.spo.hunting.shared.api.services.ApiLocationService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDashboardCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ILocationCache;
import de.melledor.spo.hunting.shared.providers.settings.ForecastSettings;
import de.melledor.spo.hunting.shared.services.LocationProvider;

import javax.inject.Provider;

public final class ForecastModule_ProvideForecastServiceFactory implements Factory {
    /**
     * Module whose provide method is invoked; it must be non-null when get() runs.
     */
    public final ForecastModule module;

    public final Provider<LocationProvider> locationProviderProvider;

    public final Provider<ApiDashboardService> dashboardApiProvider;

    public final Provider<IDashboardCache> dashboardCacheProvider;

    public final Provider<ILocationCache> locationCacheProvider;

    public final Provider<ForecastSettings> forecastSettingsProvider;

    public final Provider<ApiLocationService> locationApiProvider;

    /**
     * Stores the providers without calling them, so dependencies are not created until get().
     */
    public ForecastModule_ProvideForecastServiceFactory(
            ForecastModule module,
            Provider<LocationProvider> locationProviderProvider,
            Provider<ApiDashboardService> dashboardApiProvider,
            Provider<IDashboardCache> dashboardCacheProvider,
            Provider<ILocationCache> locationCacheProvider,
            Provider<ForecastSettings> forecastSettingsProvider,
            Provider<ApiLocationService> locationApiProvider) {
        this.module = module;
        this.locationProviderProvider = locationProviderProvider;
        this.dashboardApiProvider = dashboardApiProvider;
        this.dashboardCacheProvider = dashboardCacheProvider;
        this.locationCacheProvider = locationCacheProvider;
        this.forecastSettingsProvider = forecastSettingsProvider;
        this.locationApiProvider = locationApiProvider;
    }

    @Override
    public final Object get() {
        // Providers are resolved in parameter order on each call and nothing is cached, so two
        // calls may yield two different service instances.
        return provideForecastService(
                module,
                locationProviderProvider.get(),
                dashboardApiProvider.get(),
                dashboardCacheProvider.get(),
                locationCacheProvider.get(),
                forecastSettingsProvider.get(),
                locationApiProvider.get());
    }

    /**
     * Static entry point that shares the null check; it needs no Provider objects, only resolved
     * dependencies.
     */
    public static ForecastServiceImp provideForecastService(
            ForecastModule instance,
            LocationProvider locationProvider,
            ApiDashboardService dashboardApi,
            IDashboardCache dashboardCache,
            ILocationCache locationCache,
            ForecastSettings forecastSettings,
            ApiLocationService locationApi) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null,
        // because the @Provides method is not marked nullable.
        return Preconditions.checkNotNullFromProvides(
                instance.provideForecastService(
                        locationProvider,
                        dashboardApi,
                        dashboardCache,
                        locationCache,
                        forecastSettings,
                        locationApi));
    }
}
