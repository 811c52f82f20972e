/*
 * Creates a CPDelhiGeneralSettingsViewModel on each get() call by pulling the root view model and
 * the repository from their providers and handing both to the view model's constructor. The
 * repository arrives as the concrete DefaultCPDelhiRepository factory but is used through the
 * CPDelhiRepository interface.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPDelhiRepository_Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel
import javax.inject.Provider

class CPDelhiProfileSettingsModule_ProvideViewModelFactory(
    val module: CPDelhiProfileSettingsModule,
    val rootViewModelProvider: Provider<CPOverviewDelhiRootViewModel>,
    repositoryFactory: DefaultCPDelhiRepository_Factory
) : Factory<CPDelhiGeneralSettingsViewModel> {
    // The repository factory is used under the repository's interface type
    @Suppress("UNCHECKED_CAST")
    val repositoryProvider: Provider<CPDelhiRepository> = repositoryFactory as Provider<CPDelhiRepository>

    override fun get(): CPDelhiGeneralSettingsViewModel {
        // Both dependencies are fetched fresh on every call, and the constructor takes them as
        // repository first and root view model second, the reverse of the fetch order.
        val rootViewModel = rootViewModelProvider.get()
        val repository = repositoryProvider.get()

        return CPDelhiGeneralSettingsViewModel(repository, rootViewModel)
    }
}
