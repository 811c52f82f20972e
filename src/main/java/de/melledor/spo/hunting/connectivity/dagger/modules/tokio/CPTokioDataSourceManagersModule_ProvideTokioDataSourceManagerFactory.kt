/*
 * Creates a CPTokioDatasourceManager from six providers that form three cache and service pairs:
 * the Tokio data screen cache and data service, the zeroing profile names cache and service, and
 * the zeroing profile backup cache and service. Dependencies are resolved only when get() runs,
 * not at construction.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.managers.CPTokioDatasourceManager
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPTokioZeroingProfileBackupService
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPTokioZeroingProfileNamesService
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiTokioDataService
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPShanghaiZeroingProfileNamesCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPTokioDataScreenCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPTokioZeroingProfileBackupCache
import javax.inject.Provider

class CPTokioDataSourceManagersModule_ProvideTokioDataSourceManagerFactory(
  @JvmField val module: CPTokioDataSourceManagersModule,
  @JvmField val screenCacheProvider: Provider<ICPTokioDataScreenCache>,
  @JvmField val tokioDataServiceProvider: Provider<IApiTokioDataService>,
  @JvmField val zeroingProfileNamesCacheProvider: Provider<ICPShanghaiZeroingProfileNamesCache>,
  @JvmField val zeroingProfileNamesServiceProvider: Provider<IApiCPTokioZeroingProfileNamesService>,
  @JvmField val zeroingProfileBackupCacheProvider: Provider<ICPTokioZeroingProfileBackupCache>,
  @JvmField val zeroingProfileBackupServiceProvider: Provider<IApiCPTokioZeroingProfileBackupService>
) : Factory<CPTokioDatasourceManager> {

  /**
   * Arguments go to the constructor in pairwise order, each cache just before its matching
   * service. A new manager is built on every call, and this factory keeps no instance of its own.
   */
  override fun get(): CPTokioDatasourceManager {
    return CPTokioDatasourceManager(screenCacheProvider.get(), tokioDataServiceProvider.get(), zeroingProfileNamesCacheProvider.get(), zeroingProfileNamesServiceProvider.get(), zeroingProfileBackupCacheProvider.get(), zeroingProfileBackupServiceProvider.get())
  }
}
