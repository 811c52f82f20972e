/*
 * Builds a CPDataDelhiViewModel for Dagger from a repository and the root overview view model.
 * Each get call creates a new view model and asks both providers again. Whether the repository and
 * the root view model are shared between calls therefore depends on how those providers are
 * scoped.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPDelhiRepository_Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPDataDelhiViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel
import javax.inject.Provider

class CPDataDelhiModule_ProvideViewModelFactory(
  val module: CPDataDelhiModule,
  repositoryProvider: DefaultCPDelhiRepository_Factory,
  rootViewModelProvider: Provider<CPOverviewDelhiRootViewModel>,
) : Factory<CPDataDelhiViewModel> {
    // The concrete repository factory is exposed as a provider of the repository interface
    @Suppress("UNCHECKED_CAST")
    val repositoryProvider: Provider<CPDelhiRepository> =
        repositoryProvider as Provider<CPDelhiRepository>

    val rootViewModelProvider: Provider<CPOverviewDelhiRootViewModel> = rootViewModelProvider

    override
  /**
   * The providers are asked in constructor order, the repository first and then the root view
   * model.
   */
  fun `get`(): CPDataDelhiViewModel  = CPDataDelhiViewModel(repositoryProvider.get(),
      rootViewModelProvider.get())
}
