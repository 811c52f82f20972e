/*
 * Supplies IUDPRequestInterface instances for dependency injection. Each get call fetches a fresh
 * UdpClient from the provider and passes it to the module's providesUDPService, so nothing is
 * cached here and any scoping is left to whatever wraps this factory.
 */
package de.melledor.spo.hunting.shared.api.udp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UDPModule_ProvidesUDPServiceFactory implements Factory<IUDPRequestInterface> {
  private final UDPModule module;

  private final Provider<UdpClient> clientProvider;

  public UDPModule_ProvidesUDPServiceFactory(UDPModule module, Provider<UdpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public IUDPRequestInterface get() {
    return providesUDPService(module, clientProvider.get());
  }

  public static UDPModule_ProvidesUDPServiceFactory create(UDPModule module,
      Provider<UdpClient> clientProvider) {
    return new UDPModule_ProvidesUDPServiceFactory(module, clientProvider);
  }

  public static IUDPRequestInterface providesUDPService(UDPModule instance, UdpClient client) {
    // checkNotNullFromProvides turns a null result from the module into an exception, so null
    // never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesUDPService(client));
  }
}
