package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.IUserProvider;
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper;
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper_Factory;
import de.melledor.spo.hunting.selteria.api.services.SelteRiaApiService;

import javax.inject.Provider;

/**
 * Dagger factory for SelteRiaApiService. Each get() asks both providers again and builds a
 * new service, so nothing is cached at this level.
 */
public final class ApiModule_ProvidesSelteRiaApiFactory implements Factory {
  public final ApiModule module;

  public final Provider<IUserProvider> userProvider;

  public final Provider<SelteRiaMapper> mapperProvider;

  /**
   * The mapper must come from SelteRiaMapper_Factory itself. It is stored under the Provider
   * type, so get() treats it like any other dependency.
   */
  public ApiModule_ProvidesSelteRiaApiFactory(ApiModule module,
      Provider<IUserProvider> userProvider, SelteRiaMapper_Factory mapperProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public final Object get() {
    // Arguments follow the SelteRiaApiService constructor order: user provider first, then
    // mapper.
    return new SelteRiaApiService(userProvider.get(), mapperProvider.get());
  }
}
