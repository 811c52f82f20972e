/*
 * Creates DefaultCPDti4Repository instances for Dagger around a TCP request interface taken from
 * the stored provider on each get().
 */
package de.melledor.spo.hunting.connectivity.repository;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.api.tcp.ITCPRequestInterface;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultCPDti4Repository_Factory implements Factory {
  public final Provider<ITCPRequestInterface> requestInterfaceProvider;

  public DefaultCPDti4Repository_Factory(
      Provider<ITCPRequestInterface> requestInterfaceProvider) {
    this.requestInterfaceProvider = requestInterfaceProvider;
  }

  // The raw Factory returns Object, so the caller must cast it to the repository type it expects.
  @Override
  public final Object get() {
    return new DefaultCPDti4Repository(requestInterfaceProvider.get());
  }
}
