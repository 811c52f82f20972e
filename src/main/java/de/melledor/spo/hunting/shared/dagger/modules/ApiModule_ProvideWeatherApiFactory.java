package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.IUserProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiWeatherService;
import de.melledor.spo.hunting.shared.api.services.ApiWeatherService;

import javax.inject.Provider;

/**
 * Factory for the weather API service.
 * A new service is built on every get(), with the user provider resolved at that moment.
 */
public final class ApiModule_ProvideWeatherApiFactory implements Factory<IApiWeatherService> {
  public final ApiModule module;

  public final Provider<IUserProvider> userProvider;

  public ApiModule_ProvideWeatherApiFactory(ApiModule module, Provider<IUserProvider> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public final IApiWeatherService get() {
    return new ApiWeatherService(userProvider.get());
  }
}
