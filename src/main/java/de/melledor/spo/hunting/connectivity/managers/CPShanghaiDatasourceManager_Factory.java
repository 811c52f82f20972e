/*
 * Builds a CPShanghaiDatasourceManager from nine dependencies. Four are API services (diagnostic
 * data, settings, zeroing profile names, zeroing profile backup) and five are caches (diagnostic
 * data, last sync data, settings, zeroing profile names, zeroing profile backup). The constructor
 * keeps one provider per dependency, and each get call resolves all nine and hands them to a new
 * manager. Services come first and caches second, in the same order in the constructor, the fields
 * and the call.
 */
package de.melledor.spo.hunting.connectivity.managers;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPShanghaiDiagnosticDataService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPShanghaiSettingsService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPShanghaiZeroingProfileNamesService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPZeroingProfileBackupService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPShanghaiDiagnosticDataCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPShanghaiLastSyncDataCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPShanghaiSettingsCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPShanghaiZeroingProfileNamesCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPZeroingProfileBackupCache;

import javax.inject.Provider;

public final class CPShanghaiDatasourceManager_Factory implements Factory {
  public final Provider<IApiCPShanghaiDiagnosticDataService> diagnosticDataApiServiceProvider;

  public final Provider<IApiCPShanghaiSettingsService> settingsApiServiceProvider;

  public final Provider<IApiCPShanghaiZeroingProfileNamesService> zeroingApiServiceProvider;

  /**
   * The backup service and backup cache use interfaces without the Shanghai prefix, whereas the
   * Tokio datasource factory uses Tokio-named backup types.
   */
  public final Provider<IApiCPZeroingProfileBackupService> zeroingBackupApiServiceProvider;

  public final Provider<ICPShanghaiDiagnosticDataCache> diagnosticDataCacheProvider;

  /**
   * Feeds the last-sync cache, which has no matching API service among these fields; every other
   * cache pairs with a service on the same subject.
   */
  public final Provider<ICPShanghaiLastSyncDataCache> lastSyncDataCacheProvider;

  public final Provider<ICPShanghaiSettingsCache> settingsCacheProvider;

  public final Provider<ICPShanghaiZeroingProfileNamesCache> zeroingCacheProvider;

  public final Provider<ICPZeroingProfileBackupCache> zeroingBackupCacheProvider;

  public CPShanghaiDatasourceManager_Factory(
      Provider<IApiCPShanghaiDiagnosticDataService> diagnosticDataApiServiceProvider,
      Provider<IApiCPShanghaiSettingsService> settingsApiServiceProvider,
      Provider<IApiCPShanghaiZeroingProfileNamesService> zeroingApiServiceProvider,
      Provider<IApiCPZeroingProfileBackupService> zeroingBackupApiServiceProvider,
      Provider<ICPShanghaiDiagnosticDataCache> diagnosticDataCacheProvider,
      Provider<ICPShanghaiLastSyncDataCache> lastSyncDataCacheProvider,
      Provider<ICPShanghaiSettingsCache> settingsCacheProvider,
      Provider<ICPShanghaiZeroingProfileNamesCache> zeroingCacheProvider,
      Provider<ICPZeroingProfileBackupCache> zeroingBackupCacheProvider) {
    this.diagnosticDataApiServiceProvider = diagnosticDataApiServiceProvider;
    this.settingsApiServiceProvider = settingsApiServiceProvider;
    this.zeroingApiServiceProvider = zeroingApiServiceProvider;
    this.zeroingBackupApiServiceProvider = zeroingBackupApiServiceProvider;
    this.diagnosticDataCacheProvider = diagnosticDataCacheProvider;
    this.lastSyncDataCacheProvider = lastSyncDataCacheProvider;
    this.settingsCacheProvider = settingsCacheProvider;
    this.zeroingCacheProvider = zeroingCacheProvider;
    this.zeroingBackupCacheProvider = zeroingBackupCacheProvider;
  }

  @Override
  public final Object get() {
    // All nine providers are resolved on each call, so a provider that throws stops construction
    // and no manager is returned. Because all nine parameter types differ, an argument in the
    // wrong position fails to compile instead of silently swapping dependencies.
    return new CPShanghaiDatasourceManager(
        diagnosticDataApiServiceProvider.get(),
        settingsApiServiceProvider.get(),
        zeroingApiServiceProvider.get(),
        zeroingBackupApiServiceProvider.get(),
        diagnosticDataCacheProvider.get(),
        lastSyncDataCacheProvider.get(),
        settingsCacheProvider.get(),
        zeroingCacheProvider.get(),
        zeroingBackupCacheProvider.get());
  }
}
