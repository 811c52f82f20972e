/*
 * Builds a CPUsageDataService from the usage-data cache and an IConnectedProductService. The
 * latter is the type the connected-products factory in this package produces, so this service sits
 * downstream of that one in the graph. Each get() returns a new instance typed as
 * ICPUsageDataService.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.service.CPUsageDataService;
import de.melledor.spo.hunting.shared.dagger.interfaces.ICPUsageDataService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IUsageDataCache;

import javax.inject.Provider;

public final class DataModule_ProvidesUsageDataCachedFactory implements Factory<ICPUsageDataService> {
  public final DataModule module;

  public final Provider<IUsageDataCache> usageDataCacheProvider;

  public final Provider<IConnectedProductService> connectedProductServiceProvider;

  public DataModule_ProvidesUsageDataCachedFactory(DataModule module,
      Provider<IUsageDataCache> usageDataCacheProvider,
      Provider<IConnectedProductService> connectedProductServiceProvider) {
    this.module = module;
    this.usageDataCacheProvider = usageDataCacheProvider;
    this.connectedProductServiceProvider = connectedProductServiceProvider;
  }

  @Override
  public final ICPUsageDataService get() {
    IUsageDataCache usageDataCache = usageDataCacheProvider.get();
    // Resolving the connected-product service here may, depending on the injected provider,
    // construct a whole new ConnectedProductsService with its six dependencies each time this
    // factory runs.
    IConnectedProductService connectedProductService = connectedProductServiceProvider.get();
    return new CPUsageDataService(usageDataCache, connectedProductService);
  }
}
