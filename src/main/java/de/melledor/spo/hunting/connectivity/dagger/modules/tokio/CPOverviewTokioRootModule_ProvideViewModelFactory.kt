/*
 * Builds a CPOverviewTokioRootViewModel, the type that the Tokio overview and gallery root view
 * model factories receive through rootProvider. It needs only the cached connection service and
 * the Tokio product service. Each is fetched once per get(), and every call returns a new instance
 * typed as Any.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel
import de.melledor.spo.hunting.shared.api.tokio.TokioModule_ProvideTokioProductServiceFactory
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory

import javax.inject.Provider

class CPOverviewTokioRootModule_ProvideViewModelFactory(
    module: CPOverviewTokioRootModule,
    serviceProvider: DataModule_ProvidesCachedConnFactory,
    tokioProductServiceProvider: TokioModule_ProvideTokioProductServiceFactory
) : Any(), Factory<Any> {

    @JvmField val module: CPOverviewTokioRootModule
    @JvmField val serviceProvider: Provider<IConnectedProductService>
    @JvmField val tokioProductServiceProvider: Provider<ITokioProductService>

    init {
        this.module = module
        // Both constructor arguments are concrete factories cast to a Provider of their interface,
        // and only the Provider part is checked at run time.
        this.serviceProvider = serviceProvider as Provider<IConnectedProductService>
        this.tokioProductServiceProvider = tokioProductServiceProvider as Provider<ITokioProductService>
    }

    override fun get(): Any {
        val connectedProductService = this.serviceProvider.get()
        val tokioProductService = this.tokioProductServiceProvider.get()

        return CPOverviewTokioRootViewModel(connectedProductService, tokioProductService)
    }
}
