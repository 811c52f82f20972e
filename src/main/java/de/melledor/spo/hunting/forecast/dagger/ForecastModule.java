package de.melledor.spo.hunting.forecast.dagger;

import dagger.Module;

/**
 * Declares no provider methods, so it contributes no bindings.
 */
@Module
public class ForecastModule {
}
