/*
 * Builds UDPService objects for injection: each get call pulls a UdpClient from the provider and
 * constructs a brand-new service around it, and newInstance does the same construction without a
 * provider.
 */
package de.melledor.spo.hunting.shared.api.udp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UDPService_Factory implements Factory<UDPService> {
  private final Provider<UdpClient> clientProvider;

  public UDPService_Factory(Provider<UdpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public UDPService get() {
    return newInstance(clientProvider.get());
  }

  public static UDPService_Factory create(Provider<UdpClient> clientProvider) {
    return new UDPService_Factory(clientProvider);
  }

  public static UDPService newInstance(UdpClient client) {
    return new UDPService(client);
  }
}
