/*
 * Dagger factory that builds a NewLocationViewModel by drawing one instance from each of the three
 * providers, in the order the constructor takes them.
 */
package de.melledor.spo.hunting.forecast.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.forecast.services.imp.ForecastServiceImp;
import de.melledor.spo.hunting.shared.api.services.ApiLocationService;
import de.melledor.spo.hunting.shared.services.LocationProvider;

import javax.inject.Provider;

public final class NewLocationViewModel_Factory implements Factory<NewLocationViewModel> {
  public final Provider<LocationProvider> locationProviderProvider;

  public final Provider<ApiLocationService> apiLocationServiceProvider;

  public final Provider<ForecastServiceImp> forecastServiceProvider;

  public NewLocationViewModel_Factory(
      Provider<LocationProvider> locationProviderProvider,
      Provider<ApiLocationService> apiLocationServiceProvider,
      Provider<ForecastServiceImp> forecastServiceProvider) {
    this.locationProviderProvider = locationProviderProvider;
    this.apiLocationServiceProvider = apiLocationServiceProvider;
    this.forecastServiceProvider = forecastServiceProvider;
  }

  @Override
  public NewLocationViewModel get() {
    // Nothing is cached here, so every get builds a fresh view model with its own session token
    // and handlers.
    return new NewLocationViewModel(
        locationProviderProvider.get(),
        apiLocationServiceProvider.get(),
        forecastServiceProvider.get());
  }
}
