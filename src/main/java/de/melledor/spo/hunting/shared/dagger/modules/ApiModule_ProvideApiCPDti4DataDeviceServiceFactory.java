package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.IUserProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiDti4DataService;
import de.melledor.spo.hunting.shared.api.services.ApiDti4DataService;

import javax.inject.Provider;

/**
 * Factory for the Dti4 device data API service.
 * A new service is built on every get(), with the user provider resolved at that moment.
 */
public final class ApiModule_ProvideApiCPDti4DataDeviceServiceFactory implements Factory<IApiDti4DataService> {
  public final ApiModule module;

  public final Provider<IUserProvider> userProvider;

  public ApiModule_ProvideApiCPDti4DataDeviceServiceFactory(ApiModule module, Provider<IUserProvider> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public final IApiDti4DataService get() {
    return new ApiDti4DataService(userProvider.get());
  }
}
