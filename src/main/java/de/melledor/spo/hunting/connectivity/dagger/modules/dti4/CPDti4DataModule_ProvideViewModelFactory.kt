/*
 * Builds a CPDataDti4ViewModel from three providers: a DTI4 connection manager, a DTI4 data
 * repository and the overview root view model. The constructor stores the module and the three
 * providers. Each get() call pulls one instance from every provider and then constructs the view
 * model.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.repository.ICPDti4DataRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4RootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.data.CPDataDti4ViewModel
import de.melledor.spo.hunting.shared.dagger.modules.CPConnectionManagersModule_ProvidesDti4ConnectionMangerFactory
import de.melledor.spo.hunting.shared.dagger.modules.CPDataModule_ProvideDti4RepositoryFactory

import javax.inject.Provider

/**
 * Implements Factory<Any>, so get() returns an untyped object, and a consumer has to treat the
 * result as CPDataDti4ViewModel itself.
 */
class CPDti4DataModule_ProvideViewModelFactory(module: CPDti4DataModule,
                                               connectionManager: CPConnectionManagersModule_ProvidesDti4ConnectionMangerFactory,
                                               repository: CPDataModule_ProvideDti4RepositoryFactory, rootViewModel: Provider<CPOverviewDti4RootViewModel>) : Factory<Any>
{
    val module: CPDti4DataModule = module
    /**
     * The concrete connection-manager and repository factories are kept under their Provider
     * interface types, so only get() is called on them.
     */
    val connectionManager: Provider<ICPDti4ConnectionManager> = connectionManager
    val repository: Provider<ICPDti4DataRepository> = repository
    val rootViewModel: Provider<CPOverviewDti4RootViewModel> = rootViewModel
    override fun get(): Any
    {
        val connectionManager = connectionManager.get()
        val repository = repository.get()
        val rootViewModel = rootViewModel.get()
        return CPDataDti4ViewModel(connectionManager, repository, rootViewModel)
    }

}
