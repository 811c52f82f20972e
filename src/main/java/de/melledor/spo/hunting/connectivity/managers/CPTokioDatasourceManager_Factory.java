/*
 * Builds a CPTokioDatasourceManager from six dependencies. The first pair is a data-screen cache
 * and an API data service, the second pair covers zeroing profile names, and the third pair covers
 * zeroing profile backup, each as a cache plus an API service. Every get call resolves all six
 * providers and passes them to a new manager in field order, with each cache just before its
 * service.
 */
package de.melledor.spo.hunting.connectivity.managers;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPTokioZeroingProfileBackupService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPTokioZeroingProfileNamesService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiTokioDataService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPShanghaiZeroingProfileNamesCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPTokioDataScreenCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPTokioZeroingProfileBackupCache;

import javax.inject.Provider;

public final class CPTokioDatasourceManager_Factory implements Factory {
  public final Provider<ICPTokioDataScreenCache> dataScreenCacheProvider;

  public final Provider<IApiTokioDataService> apiDataServiceProvider;

  /**
   * The profile-names cache is typed ICPShanghaiZeroingProfileNamesCache, the same interface that
   * CPShanghaiDatasourceManager_Factory uses, while the names service and both backup types carry
   * Tokio names.
   */
  public final Provider<ICPShanghaiZeroingProfileNamesCache> zeroingCacheProvider;

  public final Provider<IApiCPTokioZeroingProfileNamesService> zeroingApiServiceProvider;

  public final Provider<ICPTokioZeroingProfileBackupCache> zeroingBackupCacheProvider;

  public final Provider<IApiCPTokioZeroingProfileBackupService> zeroingBackupApiServiceProvider;

  public CPTokioDatasourceManager_Factory(
      Provider<ICPTokioDataScreenCache> dataScreenCacheProvider,
      Provider<IApiTokioDataService> apiDataServiceProvider,
      Provider<ICPShanghaiZeroingProfileNamesCache> zeroingCacheProvider,
      Provider<IApiCPTokioZeroingProfileNamesService> zeroingApiServiceProvider,
      Provider<ICPTokioZeroingProfileBackupCache> zeroingBackupCacheProvider,
      Provider<IApiCPTokioZeroingProfileBackupService> zeroingBackupApiServiceProvider) {
    this.dataScreenCacheProvider = dataScreenCacheProvider;
    this.apiDataServiceProvider = apiDataServiceProvider;
    this.zeroingCacheProvider = zeroingCacheProvider;
    this.zeroingApiServiceProvider = zeroingApiServiceProvider;
    this.zeroingBackupCacheProvider = zeroingBackupCacheProvider;
    this.zeroingBackupApiServiceProvider = zeroingBackupApiServiceProvider;
  }

  @Override
  public final Object get() {
    // If any provider throws, no manager is created. All six parameter types differ, so a
    // misplaced argument is caught at compile time.
    return new CPTokioDatasourceManager(
        dataScreenCacheProvider.get(),
        apiDataServiceProvider.get(),
        zeroingCacheProvider.get(),
        zeroingApiServiceProvider.get(),
        zeroingBackupCacheProvider.get(),
        zeroingBackupApiServiceProvider.get());
  }
}
