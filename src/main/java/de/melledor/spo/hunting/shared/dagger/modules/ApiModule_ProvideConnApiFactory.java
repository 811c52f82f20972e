package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.IUserProvider;
import de.melledor.spo.hunting.shared.api.services.ApiConnService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiConnService;
import de.melledor.spo.hunting.shared.providers.interfaces.ISocketFactoryProvider;

import javax.inject.Provider;

/**
 * Factory for the connected-products API service, which also needs the socket factory provider
 * for the calls that go to a device's own Wi-Fi. A new service is built on every get().
 */
public final class ApiModule_ProvideConnApiFactory implements Factory<IApiConnService> {
  public final ApiModule module;

  public final Provider<IUserProvider> userProvider;

  public final Provider<ISocketFactoryProvider> socketProvider;

  public ApiModule_ProvideConnApiFactory(ApiModule module, Provider<IUserProvider> userProvider,
      Provider<ISocketFactoryProvider> socketProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.socketProvider = socketProvider;
  }

  @Override
  public final IApiConnService get() {
    return new ApiConnService(userProvider.get(), socketProvider.get());
  }
}
