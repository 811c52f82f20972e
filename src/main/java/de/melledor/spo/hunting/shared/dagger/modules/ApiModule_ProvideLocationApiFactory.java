package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.IUserProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiLocationService;
import de.melledor.spo.hunting.shared.api.services.ApiLocationService;

import javax.inject.Provider;

/**
 * Factory for the API service of the user's saved weather locations.
 * A new service is built on every get(), with the user provider resolved at that moment.
 */
public final class ApiModule_ProvideLocationApiFactory implements Factory<IApiLocationService> {
  public final ApiModule module;

  public final Provider<IUserProvider> userProvider;

  public ApiModule_ProvideLocationApiFactory(ApiModule module, Provider<IUserProvider> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public final IApiLocationService get() {
    return new ApiLocationService(userProvider.get());
  }
}
