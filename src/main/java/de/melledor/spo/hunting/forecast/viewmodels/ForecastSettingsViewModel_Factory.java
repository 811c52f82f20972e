package de.melledor.spo.hunting.forecast.viewmodels;

import dagger.internal.Factory;

/**
 * Dagger factory type for ForecastSettingsViewModel.
 */
public final class ForecastSettingsViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
