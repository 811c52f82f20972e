/*
 * Supplies Dagger with a CPDelhiColorSchemeViewModel built from the root overview view model and
 * the repository. Each get call constructs a new view model and asks both providers once, so
 * sharing depends only on how those providers are scoped.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPDelhiRepository_Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.colors.CPDelhiColorSchemeViewModel
import javax.inject.Provider

class CPDelhiColorSchemeModule_ProvideViewModelFactory(
  val module: CPDelhiColorSchemeModule,
  rootViewModelProvider: Provider<CPOverviewDelhiRootViewModel>,
  repositoryProvider: DefaultCPDelhiRepository_Factory,
) : Factory<CPDelhiColorSchemeViewModel> {
    val rootViewModelProvider: Provider<CPOverviewDelhiRootViewModel> = rootViewModelProvider

    // The concrete repository factory is exposed as a provider of the repository interface
    @Suppress("UNCHECKED_CAST")
    val repositoryProvider: Provider<CPDelhiRepository> =
        repositoryProvider as Provider<CPDelhiRepository>

    override
  fun `get`(): CPDelhiColorSchemeViewModel {
      // The root view model is fetched before the repository, but the constructor takes the
      // repository first. If you edit this method, keep the two locals in that swapped order when
      // you pass them.
      val root = rootViewModelProvider.get()
      val repository = repositoryProvider.get()
      return CPDelhiColorSchemeViewModel(repository, root)
  }
}
