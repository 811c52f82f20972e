package de.melledor.spo.hunting.forecast.viewmodels;

import dagger.internal.Factory;

/**
 * Dagger factory type for ForecastViewModel.
 */
public final class ForecastViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
