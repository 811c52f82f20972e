/*
 * Supplies the Shanghai zeroing-profiles root view model through Dagger. get() pulls a repository
 * and the Shanghai overview root view model from their providers and passes both to a new view
 * model, so the child screen receives the root screen's view model.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.shanghai

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.repository.CPShanghaiRepository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPShanghaiRepository_Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPOverviewShanghaiRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesRootViewModel
import javax.inject.Provider

class CPShanghaiZeroingProfilesRootModule_ProvideViewModelFactory(
  val `module`: CPShanghaiZeroingProfilesRootModule,
  repositoryFactory: DefaultCPShanghaiRepository_Factory,
  val viewModelProvider: Provider<CPOverviewShanghaiRootViewModel>
) : Factory<CPShanghaiZeroingProfilesRootViewModel> {
  // The factory yields the concrete repository; it is used through the repository interface.
  @Suppress("UNCHECKED_CAST")
  val repositoryProvider: Provider<CPShanghaiRepository> =
      repositoryFactory as Provider<CPShanghaiRepository>

  /**
   * Each call asks both providers again and builds a new view model. The repository is fetched
   * before the root view model, in the same order the constructor takes them.
   */
  override fun get(): CPShanghaiZeroingProfilesRootViewModel {
    val repository = repositoryProvider.get()
    val viewModel = viewModelProvider.get()
    return CPShanghaiZeroingProfilesRootViewModel(repository, viewModel)
  }
}
