/*
 * Builds a CPDelhiDatasourceManager from a settings cache, a sync cache, a settings API service
 * and a data-screen cache. Unlike the other factories here, this one is typed, so get returns
 * CPDelhiDatasourceManager rather than Object.
 */
package de.melledor.spo.hunting.connectivity.managers;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPDelhiSettingsService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPDelhiDataScreenCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPDelhiSettingsCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPDelhiSyncCache;

import javax.inject.Provider;

public final class CPDelhiDatasourceManager_Factory implements Factory<CPDelhiDatasourceManager> {
    public final Provider<ICPDelhiSettingsCache> settingsCacheProvider;

    public final Provider<ICPDelhiSyncCache> syncCacheProvider;

    public final Provider<IApiCPDelhiSettingsService> settingsServiceProvider;

    public final Provider<ICPDelhiDataScreenCache> dataScreenCacheProvider;

    /**
     * The parameter order is settings cache, sync cache, service, data-screen cache, which differs
     * from the manager constructor's order.
     */
    public CPDelhiDatasourceManager_Factory(Provider<ICPDelhiSettingsCache> settingsCacheProvider2, Provider<ICPDelhiSyncCache> syncCacheProvider2, Provider<IApiCPDelhiSettingsService> settingsServiceProvider2, Provider<ICPDelhiDataScreenCache> dataScreenCacheProvider2) {
        this.settingsCacheProvider = settingsCacheProvider2;
        this.syncCacheProvider = syncCacheProvider2;
        this.settingsServiceProvider = settingsServiceProvider2;
        this.dataScreenCacheProvider = dataScreenCacheProvider2;
    }

    @Override
    public final CPDelhiDatasourceManager get() {
        // The providers are resolved in field order. The locals are then rearranged into the
        // constructor's order: service, data-screen cache, settings cache, sync cache.
        ICPDelhiSettingsCache settingsCache = this.settingsCacheProvider.get();
        ICPDelhiSyncCache syncCache = this.syncCacheProvider.get();
        IApiCPDelhiSettingsService settingsService = this.settingsServiceProvider.get();
        ICPDelhiDataScreenCache dataScreenCache = this.dataScreenCacheProvider.get();
        // A new manager is built on every get.
        return new CPDelhiDatasourceManager(settingsService, dataScreenCache, settingsCache, syncCache);
    }
}
