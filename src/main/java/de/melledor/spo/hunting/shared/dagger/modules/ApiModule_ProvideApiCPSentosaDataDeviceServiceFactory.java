package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.IUserProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPSentosaDataDeviceService;
import de.melledor.spo.hunting.shared.api.services.ApiCPSentosaDataDeviceService;

import javax.inject.Provider;

/**
 * Factory for the Sentosa device data API service.
 * A new service is built on every get(), with the user provider resolved at that moment.
 */
public final class ApiModule_ProvideApiCPSentosaDataDeviceServiceFactory implements Factory<IApiCPSentosaDataDeviceService> {
  public final ApiModule module;

  public final Provider<IUserProvider> userProvider;

  public ApiModule_ProvideApiCPSentosaDataDeviceServiceFactory(ApiModule module, Provider<IUserProvider> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public final IApiCPSentosaDataDeviceService get() {
    return new ApiCPSentosaDataDeviceService(userProvider.get());
  }
}
