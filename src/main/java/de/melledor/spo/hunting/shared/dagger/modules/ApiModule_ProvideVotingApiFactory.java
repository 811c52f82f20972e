package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.IUserProvider;
import de.melledor.spo.hunting.data.services.api.IApiVotingService;
import de.melledor.spo.hunting.api.services.ApiVotingService;

import javax.inject.Provider;

/**
 * Factory for the voting API service.
 * A new service is built on every get(), with the user provider resolved at that moment.
 */
public final class ApiModule_ProvideVotingApiFactory implements Factory<IApiVotingService> {
  public final ApiModule module;

  public final Provider<IUserProvider> userProvider;

  public ApiModule_ProvideVotingApiFactory(ApiModule module, Provider<IUserProvider> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public final IApiVotingService get() {
    return new ApiVotingService(userProvider.get());
  }
}
