/*
 * Builds the Tokio data repository for Dagger from four inputs: a TCP request interface, the Tokio
 * datasource manager, Tokio preferences and the Tokio product service from its module. Each get()
 * resolves all four providers and constructs a new DefaultCPTokioDataRepository, exposed as
 * ICPTokioDataRepository.
 */
package de.melledor.spo.hunting.connectivity.repository;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.interfaces.ICPTokioDatasourceManager;
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences;
import de.melledor.spo.hunting.shared.api.tcp.ITCPRequestInterface;
import de.melledor.spo.hunting.shared.api.tokio.TokioModule_ProvideTokioProductServiceFactory;
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultCPTokioDataRepository_Factory implements Factory<ICPTokioDataRepository> {
  public final Provider<ITCPRequestInterface> requestInterfaceProvider;

  public final Provider<ICPTokioDatasourceManager> datasourceManagerProvider;

  public final Provider<ITokioPreferences> preferencesProvider;

  public final Provider<ITokioProductService> productServiceProvider;

  // Three parameters are raw Providers; only the product service has a concrete factory type. The
  // raw values are cast to the field types when get() calls them, so a mismatch shows up there as
  // a ClassCastException.
  public DefaultCPTokioDataRepository_Factory(
      Provider requestInterfaceProvider,
      Provider datasourceManagerProvider,
      Provider preferencesProvider,
      TokioModule_ProvideTokioProductServiceFactory productServiceProvider) {
    this.requestInterfaceProvider = requestInterfaceProvider;
    this.datasourceManagerProvider = datasourceManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public final ICPTokioDataRepository get() {
    // The argument order must stay request interface, datasource manager, preferences, product
    // service, matching the repository constructor.
    return new DefaultCPTokioDataRepository(requestInterfaceProvider.get(), datasourceManagerProvider.get(), preferencesProvider.get(), productServiceProvider.get());
  }
}
