/*
 * Supplies Dagger with a CPDelhiDisplaySettingsViewModel built from the root overview view model
 * and the repository. Each get call constructs a new view model and asks both providers once.
 * Instance sharing therefore rests entirely on how those providers are scoped.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPDelhiRepository_Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiDisplaySettingsViewModel
import javax.inject.Provider

/**
 * Internal visibility limits this factory to code in the same Kotlin module.
 */
internal class CPDelhiDisplaySettingsModule_ProvideViewModelFactory(
  val module: CPDelhiDisplaySettingsModule,
  rootViewModelProvider: Provider<CPOverviewDelhiRootViewModel>,
  repositoryProvider: DefaultCPDelhiRepository_Factory,
) : Factory<CPDelhiDisplaySettingsViewModel> {
    val rootViewModelProvider: Provider<CPOverviewDelhiRootViewModel> = rootViewModelProvider

    // The concrete repository factory is exposed as a provider of the repository interface
    @Suppress("UNCHECKED_CAST")
    val repositoryProvider: Provider<CPDelhiRepository> =
        repositoryProvider as Provider<CPDelhiRepository>

    override
  fun `get`(): CPDelhiDisplaySettingsViewModel {
      // The root view model is fetched first, but the constructor expects the repository first.
      // The locals are passed in swapped order, so keep that order if you reorder these lines.
      val root = rootViewModelProvider.get()
      val repository = repositoryProvider.get()
      return CPDelhiDisplaySettingsViewModel(repository, root)
  }
}
