package de.melledor.spo.hunting.forecast.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.dashboard.services.DashboardService;
import de.melledor.spo.hunting.forecast.services.imp.ForecastServiceImp;
import de.melledor.spo.hunting.shared.providers.settings.ForecastSettings;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import javax.inject.Provider;

/**
 * Dagger factory for ForecastSettingsViewModel. It holds one Provider per constructor argument. On
 * each get, it asks every provider for an instance and passes them in the order dashboard service,
 * global settings, forecast settings, forecast service. Whether those instances are shared between
 * view models depends on how the providers are bound.
 */
public final class ForecastSettingsViewModel_Factory implements Factory {
    public final Provider<DashboardService> dashboardServiceProvider;

    public final Provider<GlobalSettings> globalSettingsProvider;

    public final Provider<ForecastSettings> forecastSettingsProvider;

    public final Provider<ForecastServiceImp> forecastServiceProvider;

    public ForecastSettingsViewModel_Factory(
            Provider<DashboardService> dashboardServiceProvider,
            Provider<GlobalSettings> globalSettingsProvider,
            Provider<ForecastSettings> forecastSettingsProvider,
            Provider<ForecastServiceImp> forecastServiceProvider) {
        this.dashboardServiceProvider = dashboardServiceProvider;
        this.globalSettingsProvider = globalSettingsProvider;
        this.forecastSettingsProvider = forecastSettingsProvider;
        this.forecastServiceProvider = forecastServiceProvider;
    }

    @Override
    public final Object get() {
        // Providers are read when get is called, not when the factory is built, so dependencies
        // are resolved only when a view model is needed. Each call returns a new view model.
        return new ForecastSettingsViewModel(
                dashboardServiceProvider.get(),
                globalSettingsProvider.get(),
                forecastSettingsProvider.get(),
                forecastServiceProvider.get());
    }
}
