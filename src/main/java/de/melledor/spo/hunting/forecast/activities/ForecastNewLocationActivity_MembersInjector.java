package de.melledor.spo.hunting.forecast.activities;

import dagger.MembersInjector;

/**
 * Dagger members injector for ForecastNewLocationActivity; this body sets no fields.
 */
public final class ForecastNewLocationActivity_MembersInjector implements MembersInjector<ForecastNewLocationActivity> {

    @Override
    public void injectMembers(ForecastNewLocationActivity instance) {
    }

}
