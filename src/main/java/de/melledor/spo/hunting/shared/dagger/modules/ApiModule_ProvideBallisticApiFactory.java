package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.IUserProvider;
import de.melledor.spo.hunting.shared.services.interfaces.IApiBallisticService;
import de.melledor.spo.hunting.shared.api.services.ApiBallisticService;

import javax.inject.Provider;

/**
 * Factory for the ballistic profiles API service.
 * A new service is built on every get(), with the user provider resolved at that moment.
 */
public final class ApiModule_ProvideBallisticApiFactory implements Factory<IApiBallisticService> {
  public final ApiModule module;

  public final Provider<IUserProvider> userProvider;

  public ApiModule_ProvideBallisticApiFactory(ApiModule module, Provider<IUserProvider> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public final IApiBallisticService get() {
    return new ApiBallisticService(userProvider.get());
  }
}
