/*
 * Creates a CPOverviewDelhiRootViewModel on each get() from the connected-product service that the
 * data module's cached-connection factory supplies, reached through the IConnectedProductService
 * interface.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory
import javax.inject.Provider

class CPOverviewDelhiRootModule_ProvideRootViewModelFactory(
    val module: CPOverviewDelhiRootModule,
    serviceFactory: DataModule_ProvidesCachedConnFactory
) : Factory<CPOverviewDelhiRootViewModel> {
    /**
     * Storing the factory as Provider<IConnectedProductService> means the view model sees only the
     * interface, whatever the factory's concrete output.
     */
    val serviceProvider: Provider<IConnectedProductService> = serviceFactory

    override fun get(): CPOverviewDelhiRootViewModel {
        val service = serviceProvider.get()

        return CPOverviewDelhiRootViewModel(service)
    }
}
