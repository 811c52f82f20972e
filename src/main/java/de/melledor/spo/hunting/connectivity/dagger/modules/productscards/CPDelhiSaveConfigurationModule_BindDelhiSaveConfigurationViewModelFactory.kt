/*
 * Builds a CPDelhiSaveConfigurationViewModel on demand from the Delhi root view model and a
 * repository, each pulled from a provider stored in a field. The result is typed as Any, so
 * callers must cast it to the view model type.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.productscards

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPDelhiRepository_Factory
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDelhiSaveConfigurationViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel

import javax.inject.Provider

class CPDelhiSaveConfigurationModule_BindDelhiSaveConfigurationViewModelFactory(module: CPDelhiSaveConfigurationModule, rootViewModelProvider: Provider<CPOverviewDelhiRootViewModel>, repositoryProvider: DefaultCPDelhiRepository_Factory) :
        Factory<Any> {
    @JvmField
    val module: CPDelhiSaveConfigurationModule = module

    @JvmField
    val rootViewModelProvider: Provider<CPOverviewDelhiRootViewModel> = rootViewModelProvider

    // The repository factory produces the default implementation of CPDelhiRepository
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val repositoryProvider: Provider<CPDelhiRepository> = repositoryProvider as Provider<CPDelhiRepository>

    /**
     * Fetches the root first and then the repository, but passes them to the constructor in
     * repository-then-root order; each call asks both providers again.
     */
    override fun get(): Any {
        val root = rootViewModelProvider.get()
        val repository = repositoryProvider.get()
        return CPDelhiSaveConfigurationViewModel(repository, root)
    }
}
