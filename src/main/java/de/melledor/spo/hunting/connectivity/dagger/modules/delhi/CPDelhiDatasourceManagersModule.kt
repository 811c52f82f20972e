/*
 * Provides the Delhi datasource manager to Dagger. It wires in the settings API service and three
 * caches: settings, sync and data screen. Dagger matches parameters by type, so their order here
 * is free, but the constructor call must follow the manager's own signature.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.connectivity.managers.CPDelhiDatasourceManager
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPDelhiSettingsService
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPDelhiDataScreenCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPDelhiSettingsCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPDelhiSyncCache

@Module(

)
class CPDelhiDatasourceManagersModule {
    /**
     * The manager takes the service and the data screen cache first, unlike the parameter order.
     */
    @Provides
    fun provideDelhiDatasourceManager(
        settingsCache: ICPDelhiSettingsCache,
        syncCache: ICPDelhiSyncCache,
        settingsApiService: IApiCPDelhiSettingsService,
        dataScreenCache: ICPDelhiDataScreenCache
    ): CPDelhiDatasourceManager =
        CPDelhiDatasourceManager(settingsApiService, dataScreenCache, settingsCache, syncCache)
}
