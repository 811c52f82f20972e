/*
 * Creates DefaultCPSingapurDataRepository objects for Dagger from a TCP request interface and the
 * Singapur datasource manager interface, resolving both on every get().
 */
package de.melledor.spo.hunting.connectivity.repository;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.interfaces.ICPSingapurDatasourceManager;
import de.melledor.spo.hunting.shared.api.tcp.ITCPRequestInterface;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultCPSingapurDataRepository_Factory implements Factory {
  public final Provider<ITCPRequestInterface> serviceProvider;

  public final Provider<ICPSingapurDatasourceManager> dataSourceManagerProvider;

  public DefaultCPSingapurDataRepository_Factory(
      Provider<ITCPRequestInterface> serviceProvider,
      Provider<ICPSingapurDatasourceManager> dataSourceManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.dataSourceManagerProvider = dataSourceManagerProvider;
  }

  @Override
  public final Object get() {
    // The service goes first and the datasource manager second; the raw Factory returns Object, so
    // the caller must cast it to the repository type it expects.
    return new DefaultCPSingapurDataRepository(
        serviceProvider.get(),
        dataSourceManagerProvider.get());
  }
}
