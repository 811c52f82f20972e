/*
 * Injector for WeatherConditionsWindDirectionFragment with no fields to fill; injectMembers
 * accepts the instance and leaves it unchanged.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile;

import dagger.MembersInjector;

public final class WeatherConditionsWindDirectionFragment_MembersInjector implements
        MembersInjector<WeatherConditionsWindDirectionFragment> {

    public WeatherConditionsWindDirectionFragment_MembersInjector() {
    }

    @Override
    public void injectMembers(final WeatherConditionsWindDirectionFragment instance) {
    }
}
