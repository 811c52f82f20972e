/*
 * Builds the CPDti4LivestreamViewModel from six dependencies: the cached connected-product
 * service, streaming settings, the DTI4 connection manager, the Wi-Fi manager, the
 * connected-products media cache and the DTI4 repository. The factories for the service, the
 * connection manager and the repository come in as concrete types and are stored as Providers of
 * their interfaces. The other three arrive as plain Providers. Each get() call resolves all six
 * providers before constructing the view model.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.repository.DefaultCPDti4Repository_Factory
import de.melledor.spo.hunting.connectivity.repository.IDefaultCPDti4Repository
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.livestream.CPDti4LivestreamViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.modules.CPConnectionManagersModule_ProvidesDti4ConnectionMangerFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache
import de.melledor.spo.hunting.shared.providers.settings.Dti4StreamingSettings

import javax.inject.Provider

class CPDti4LivestreamModule_ProvideViewModelFactory(module: CPDti4LivestreamModule,
                                                     service: DataModule_ProvidesCachedConnFactory,
                                                     settings: Provider<Dti4StreamingSettings>, dti4ConnectionManager: CPConnectionManagersModule_ProvidesDti4ConnectionMangerFactory,
                                                     wifiManager: Provider<IHuntingWifiManager>, connectedProductCache: Provider<IConnectedProductsMediaCache>,
                                                     repository: DefaultCPDti4Repository_Factory) : Factory<Any>
{
    val module: CPDti4LivestreamModule = module
    val service: Provider<IConnectedProductService> = service
    val settings: Provider<Dti4StreamingSettings> = settings
    val dti4ConnectionManager: Provider<ICPDti4ConnectionManager> = dti4ConnectionManager
    val wifiManager: Provider<IHuntingWifiManager> = wifiManager
    val connectedProductCache: Provider<IConnectedProductsMediaCache> = connectedProductCache

    // The repository factory provides the concrete type, so it is widened to the interface
    @Suppress("UNCHECKED_CAST")
    val repository: Provider<IDefaultCPDti4Repository> = (repository as Provider<*>) as Provider<IDefaultCPDti4Repository>
    /**
     * Providers are read in field order, but settings is fetched second and passed fourth, after
     * the connection manager and the Wi-Fi manager. When editing, keep the argument order matched
     * to the view model's constructor rather than to this fetch sequence.
     */
    override fun get(): Any
    {
        val service = service.get()
        val settings = settings.get()
        val dti4ConnectionManager = dti4ConnectionManager.get()
        val wifiManager = wifiManager.get()
        val connectedProductCache = connectedProductCache.get()
        val repository = repository.get()
        return CPDti4LivestreamViewModel(service, dti4ConnectionManager, wifiManager, settings, connectedProductCache,
                repository)
    }

}
