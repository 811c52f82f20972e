/*
 * Builds a ConnectedProductsService from six injected dependencies: a connectivity API service, a
 * Tokio product service, two caches, an FTP service and an offline cache. The constructor only
 * stores the providers. Each get() call then pulls one value from every provider and wraps them in
 * a new service, so callers get a fresh service object each time. Whether the dependencies inside
 * it are shared depends on the providers passed in, not on this class.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.data.cache.interfaces.ICPOfflineCache;
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiConnService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IFtpService;
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IUsageDataCache;

import javax.inject.Provider;

/**
 * Declared as Factory<IConnectedProductService>, so callers receive the interface type directly
 * and need no cast, unlike the raw factories elsewhere in this package.
 */
public final class DataModule_ProvidesCachedConnFactory implements Factory<IConnectedProductService> {
  public final DataModule module;

  public final Provider<IApiConnService> apiConnServiceProvider;

  public final Provider<ITokioProductService> tokioProductServiceProvider;

  public final Provider<IConnCache> connCacheProvider;

  public final Provider<IUsageDataCache> usageDataCacheProvider;

  public final Provider<IFtpService> ftpServiceProvider;

  public final Provider<ICPOfflineCache> cpOfflineCacheProvider;

  public DataModule_ProvidesCachedConnFactory(DataModule module,
      Provider<IApiConnService> apiConnServiceProvider,
      Provider<ITokioProductService> tokioProductServiceProvider,
      Provider<IConnCache> connCacheProvider, Provider<IUsageDataCache> usageDataCacheProvider,
      Provider<IFtpService> ftpServiceProvider, Provider<ICPOfflineCache> cpOfflineCacheProvider) {
    this.module = module;
    this.apiConnServiceProvider = apiConnServiceProvider;
    this.tokioProductServiceProvider = tokioProductServiceProvider;
    this.connCacheProvider = connCacheProvider;
    this.usageDataCacheProvider = usageDataCacheProvider;
    this.ftpServiceProvider = ftpServiceProvider;
    this.cpOfflineCacheProvider = cpOfflineCacheProvider;
  }

  @Override
  public final IConnectedProductService get() {
    // Providers are queried one after another on each call; a provider that throws aborts the
    // build before the service is constructed.
    IApiConnService apiConnService = apiConnServiceProvider.get();
    ITokioProductService tokioProductService = tokioProductServiceProvider.get();
    IConnCache connCache = connCacheProvider.get();
    IUsageDataCache usageDataCache = usageDataCacheProvider.get();
    IFtpService ftpService = ftpServiceProvider.get();
    ICPOfflineCache cpOfflineCache = cpOfflineCacheProvider.get();
    // Argument order matches the ConnectedProductsService constructor, and the six services have
    // distinct types, so a swapped argument would not compile.
    return new ConnectedProductsService(apiConnService, tokioProductService, connCache,
        usageDataCache, ftpService, cpOfflineCache);
  }
}
