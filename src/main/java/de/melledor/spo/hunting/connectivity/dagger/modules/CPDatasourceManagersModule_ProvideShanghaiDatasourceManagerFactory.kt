/*
 * Assembles the Shanghai datasource manager from five caches and four API services. get() resolves
 * every provider and forwards the values to a static builder. The builder reorders them into the
 * positional order of CPShanghaiDatasourceManager's constructor and returns the concrete manager,
 * which callers see as ICPShanghaiDatasourceManager. Settings, zeroing profile names, zeroing
 * backups and diagnostic data each come as a cache plus a service. Last-sync data has only a
 * cache.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.interfaces.ICPShanghaiDatasourceManager
import de.melledor.spo.hunting.connectivity.managers.CPShanghaiDatasourceManager
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPShanghaiDiagnosticDataService
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPShanghaiSettingsService
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPShanghaiZeroingProfileNamesService
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPZeroingProfileBackupService
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPShanghaiDiagnosticDataCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPShanghaiLastSyncDataCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPShanghaiSettingsCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPShanghaiZeroingProfileNamesCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPZeroingProfileBackupCache
import javax.inject.Provider

/**
 * Holds one provider per dependency, listed as cache-then-service pairs, with the last-sync cache
 * last. Adding a dependency to the manager means adding a provider field here and a parameter in
 * both get() and the static builder.
 */
class CPDatasourceManagersModule_ProvideShanghaiDatasourceManagerFactory(
    val module: CPDatasourceManagersModule,
    val settingsCacheProvider: Provider<ICPShanghaiSettingsCache>,
    val settingsServiceProvider: Provider<IApiCPShanghaiSettingsService>,
    val zeroingCacheProvider: Provider<ICPShanghaiZeroingProfileNamesCache>,
    val zeroingServiceProvider: Provider<IApiCPShanghaiZeroingProfileNamesService>,
    val zeroingBackupCacheProvider: Provider<ICPZeroingProfileBackupCache>,
    val zeroingBackupServiceProvider: Provider<IApiCPZeroingProfileBackupService>,
    val diagnosticDataCacheProvider: Provider<ICPShanghaiDiagnosticDataCache>,
    val diagnosticDataServiceProvider: Provider<IApiCPShanghaiDiagnosticDataService>,
    val lastSyncDataCacheProvider: Provider<ICPShanghaiLastSyncDataCache>
) : Factory<ICPShanghaiDatasourceManager> {

    /**
     * Calls each provider once, in field order, and builds a new manager every time get() runs.
     * Scoping, if any, comes from the providers, not from this factory.
     */
    override fun get(): ICPShanghaiDatasourceManager {
        return provideShanghaiDatasourceManager(
            module,
            settingsCacheProvider.get(),
            settingsServiceProvider.get(),
            zeroingCacheProvider.get(),
            zeroingServiceProvider.get(),
            zeroingBackupCacheProvider.get(),
            zeroingBackupServiceProvider.get(),
            diagnosticDataCacheProvider.get(),
            diagnosticDataServiceProvider.get(),
            lastSyncDataCacheProvider.get()
        )
    }

    /**
     * Keeps the construction logic in one static place, so it can be called directly without going
     * through the provider fields.
     */
    companion object {
        /**
         * Exposes the builder as a real static method on the class, so Java callers can reach it
         * without the Companion reference.
         */
        @JvmStatic
        fun provideShanghaiDatasourceManager(
            module: CPDatasourceManagersModule,
            settingsCache: ICPShanghaiSettingsCache,
            settingsApiService: IApiCPShanghaiSettingsService,
            zeroingCache: ICPShanghaiZeroingProfileNamesCache,
            zeroingApiService: IApiCPShanghaiZeroingProfileNamesService,
            zeroingBackupCache: ICPZeroingProfileBackupCache,
            zeroingBackupApiService: IApiCPZeroingProfileBackupService,
            diagnosticDataCache: ICPShanghaiDiagnosticDataCache,
            diagnosticDataService: IApiCPShanghaiDiagnosticDataService,
            lastSyncDataCache: ICPShanghaiLastSyncDataCache,
        ): CPShanghaiDatasourceManager {
            // Arguments are positional and ordered differently from the parameters: the four
            // services come first (diagnostic, settings, zeroing names, zeroing backup). Then the
            // five caches follow (diagnostic, last sync, settings, zeroing names, zeroing backup).
            // Any change to the constructor's order must be mirrored here.
            return CPShanghaiDatasourceManager(
                diagnosticDataService,
                settingsApiService,
                zeroingApiService,
                zeroingBackupApiService,
                diagnosticDataCache,
                lastSyncDataCache,
                settingsCache,
                zeroingCache,
                zeroingBackupCache,
            )
        }
    }
}
