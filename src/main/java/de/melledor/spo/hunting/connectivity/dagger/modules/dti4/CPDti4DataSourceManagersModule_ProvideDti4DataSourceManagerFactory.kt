/*
 * Creates a CPDti4DatasourceManager from a DTI4 data screen cache and a DTI4 API data service. The
 * cache arrives as a plain Provider, while the service factory is stored as a Provider of
 * IApiDti4DataService.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.managers.CPDti4DatasourceManager
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiDti4DataService
import de.melledor.spo.hunting.shared.dagger.modules.ApiModule_ProvideApiCPDti4DataDeviceServiceFactory
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPDti4DataScreenCache

import javax.inject.Provider

class CPDti4DataSourceManagersModule_ProvideDti4DataSourceManagerFactory(module: CPDti4DataSourceManagersModule,
                                                                         cache: Provider<ICPDti4DataScreenCache>,
                                                                         dti4DataService: ApiModule_ProvideApiCPDti4DataDeviceServiceFactory) : Factory<Any>
{
    val module: CPDti4DataSourceManagersModule = module
    val cache: Provider<ICPDti4DataScreenCache> = cache
    val dti4DataService: Provider<IApiDti4DataService> = dti4DataService
    /**
     * Both providers are queried on every call, so two managers share a cache or service only if
     * those providers hand back the same instance.
     */
    override fun get(): Any
    {
        val cache = cache.get()
        val dti4DataService = dti4DataService.get()
        return CPDti4DatasourceManager(cache, dti4DataService)
    }

}
