/*
 * Assembles a CPDelhiDatasourceManager for Dagger from the Delhi settings cache, sync cache,
 * settings API service and data-screen cache. The four providers are stored at construction and
 * resolved only when get() runs. get() then routes the values through the static
 * provideDelhiDatasourceManager into the module's method of the same name. Callers that hold
 * concrete instances can use the static method directly and skip the providers.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.connectivity.managers.CPDelhiDatasourceManager;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPDelhiSettingsService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPDelhiDataScreenCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPDelhiSettingsCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPDelhiSyncCache;

import javax.inject.Provider;

public final class CPDelhiDatasourceManagersModule_ProvideDelhiDatasourceManagerFactory implements Factory {
  public final CPDelhiDatasourceManagersModule module;

  public final Provider<ICPDelhiSettingsCache> settingsCacheProvider;

  public final Provider<ICPDelhiSyncCache> syncCacheProvider;

  public final Provider<IApiCPDelhiSettingsService> settingsApiServiceProvider;

  public final Provider<ICPDelhiDataScreenCache> dataScreenCacheProvider;

  public CPDelhiDatasourceManagersModule_ProvideDelhiDatasourceManagerFactory(
      CPDelhiDatasourceManagersModule module,
      Provider<ICPDelhiSettingsCache> settingsCacheProvider,
      Provider<ICPDelhiSyncCache> syncCacheProvider,
      Provider<IApiCPDelhiSettingsService> settingsApiServiceProvider,
      Provider<ICPDelhiDataScreenCache> dataScreenCacheProvider) {
    this.module = module;
    this.settingsCacheProvider = settingsCacheProvider;
    this.syncCacheProvider = syncCacheProvider;
    this.settingsApiServiceProvider = settingsApiServiceProvider;
    this.dataScreenCacheProvider = dataScreenCacheProvider;
  }

  @Override
  public final Object get() {
    // Each get() resolves all four providers in the order settings cache, sync cache, API service,
    // data-screen cache, and yields a new result from the module method. The factory itself keeps
    // no instance.
    return provideDelhiDatasourceManager(
        module,
        settingsCacheProvider.get(),
        syncCacheProvider.get(),
        settingsApiServiceProvider.get(),
        dataScreenCacheProvider.get());
  }

  public static CPDelhiDatasourceManager provideDelhiDatasourceManager(
      CPDelhiDatasourceManagersModule instance,
      ICPDelhiSettingsCache settingsCache,
      ICPDelhiSyncCache syncCache,
      IApiCPDelhiSettingsService settingsApiService,
      ICPDelhiDataScreenCache dataScreenCache) {
    // The arguments passed to the module must follow its method signature's order. A null manager
    // raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDelhiDatasourceManager(
            settingsCache,
            syncCache,
            settingsApiService,
            dataScreenCache));
  }
}
