/*
 * Dagger factory that builds a TCPService from a DefaultTcpClient and an ITCPResponseMapper, with
 * each taken from its own provider. newInstance lets callers pass both directly and skip the
 * providers.
 */
package de.melledor.spo.hunting.shared.api.tcp;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.api.tcp.mappers.ITCPResponseMapper;

import javax.inject.Provider;

public final class TCPService_Factory implements Factory<TCPService> {
  private final Provider<DefaultTcpClient> clientProvider;

  private final Provider<ITCPResponseMapper> responseMapperProvider;

  public TCPService_Factory(Provider<DefaultTcpClient> clientProvider,
      Provider<ITCPResponseMapper> responseMapperProvider) {
    this.clientProvider = clientProvider;
    this.responseMapperProvider = responseMapperProvider;
  }

  @Override
  public TCPService get() {
    // Each call asks both providers again, client first, and returns a new TCPService. Whether the
    // client or mapper is shared therefore depends on how those providers are scoped.
    return newInstance(clientProvider.get(), responseMapperProvider.get());
  }

  public static TCPService_Factory create(Provider<DefaultTcpClient> clientProvider,
      Provider<ITCPResponseMapper> responseMapperProvider) {
    return new TCPService_Factory(clientProvider, responseMapperProvider);
  }

  public static TCPService newInstance(DefaultTcpClient client, ITCPResponseMapper responseMapper) {
    return new TCPService(client, responseMapper);
  }
}
