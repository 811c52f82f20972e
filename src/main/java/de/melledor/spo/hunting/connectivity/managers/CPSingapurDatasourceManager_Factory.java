/*
 * Creates a CPSingapurDatasourceManager from a data-screen cache and the Singapur API data
 * service, resolving both providers on each get call.
 */
package de.melledor.spo.hunting.connectivity.managers;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IApiSingapurDataService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPSingapurDataScreenCache;

import javax.inject.Provider;

public final class CPSingapurDatasourceManager_Factory implements Factory {
  public final Provider<ICPSingapurDataScreenCache> dataScreenCacheProvider;

  public final Provider<IApiSingapurDataService> apiDataServiceProvider;

  public CPSingapurDatasourceManager_Factory(
      Provider<ICPSingapurDataScreenCache> dataScreenCacheProvider,
      Provider<IApiSingapurDataService> apiDataServiceProvider) {
    this.dataScreenCacheProvider = dataScreenCacheProvider;
    this.apiDataServiceProvider = apiDataServiceProvider;
  }

  @Override
  public final Object get() {
    // The cache is passed first, then the service. A new manager is returned as Object on every
    // call, since the Factory is raw.
    return new CPSingapurDatasourceManager(
        dataScreenCacheProvider.get(),
        apiDataServiceProvider.get());
  }
}
