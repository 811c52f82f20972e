/*
 * Creates the Sentosa overview root view model from the cached connected-product service. The
 * service factory is recast once into a Provider of IConnectedProductService, and each get()
 * builds a fresh view model that the caller sees only as Any.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.CPOverviewSentosaRootViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory

import javax.inject.Provider

class CPOverviewSentosaRootModule_ProvideRootViewModelFactory(
    val module: CPOverviewSentosaRootModule,
    serviceFactory: DataModule_ProvidesCachedConnFactory
) : Factory<Any> {

    val serviceProvider: Provider<IConnectedProductService> =
        serviceFactory as Provider<IConnectedProductService>

    override fun get(): Any =
        CPOverviewSentosaRootViewModel(serviceProvider.get())
}
