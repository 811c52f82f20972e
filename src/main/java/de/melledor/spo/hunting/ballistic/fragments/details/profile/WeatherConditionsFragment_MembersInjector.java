/*
 * Injector for WeatherConditionsFragment with nothing to set; injectMembers leaves the instance
 * unchanged.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile;

import dagger.MembersInjector;

public final class WeatherConditionsFragment_MembersInjector implements MembersInjector<WeatherConditionsFragment> {

  public WeatherConditionsFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(final WeatherConditionsFragment instance) {
  }
}
