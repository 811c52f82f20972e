package de.melledor.spo.hunting.forecast.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.forecast.services.imp.ForecastServiceImp;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ForecastViewModel on each get. It pulls the forecast service
 * and global settings from their providers at that moment, so a provider bound to one instance
 * gives every view model the same service.
 */
public final class ForecastViewModel_Factory implements Factory {
    public final Provider<ForecastServiceImp> forecastServiceProvider;

    public final Provider<GlobalSettings> globalSettingsProvider;

    public ForecastViewModel_Factory(
            Provider<ForecastServiceImp> forecastServiceProvider,
            Provider<GlobalSettings> globalSettingsProvider) {
        this.forecastServiceProvider = forecastServiceProvider;
        this.globalSettingsProvider = globalSettingsProvider;
    }

    @Override
    public final Object get() {
        return new ForecastViewModel(forecastServiceProvider.get(), globalSettingsProvider.get());
    }
}
