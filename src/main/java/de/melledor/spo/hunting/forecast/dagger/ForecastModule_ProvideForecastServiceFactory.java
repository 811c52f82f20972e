package de.melledor.spo.hunting.forecast.dagger;

import dagger.internal.Factory;

public final class ForecastModule_ProvideForecastServiceFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
