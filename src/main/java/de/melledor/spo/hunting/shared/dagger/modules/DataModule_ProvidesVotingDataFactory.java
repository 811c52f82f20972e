/*
 * Creates a VotingService around the voting API service obtained from its provider, building a new
 * instance each time get() is called.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.data.services.VotingService;
import de.melledor.spo.hunting.data.services.api.IApiVotingService;

import javax.inject.Provider;

public final class DataModule_ProvidesVotingDataFactory implements Factory {
  public final DataModule module;

  public final Provider<IApiVotingService> apiVotingServiceProvider;

  /**
   * The parameter is the concrete ApiModule_ProvideVotingApiFactory, stored as
   * Provider<IApiVotingService>, so that factory must implement this provider type.
   */
  public DataModule_ProvidesVotingDataFactory(DataModule module,
      ApiModule_ProvideVotingApiFactory apiVotingServiceProvider) {
    this.module = module;
    this.apiVotingServiceProvider = apiVotingServiceProvider;
  }

  @Override
  public final Object get() {
    IApiVotingService apiVotingService = apiVotingServiceProvider.get();
    return new VotingService(apiVotingService);
  }
}
