package de.melledor.spo.hunting.forecast.activities;

import dagger.MembersInjector;

/**
 * Dagger members injector for ForecastSettingsActivity; this body sets no fields.
 */
public final class ForecastSettingsActivity_MembersInjector implements MembersInjector<ForecastSettingsActivity> {

    @Override
    public void injectMembers(ForecastSettingsActivity instance) {
    }

}
