/*
 * Supplies CPDataShanghaiViewModel to Dagger by pairing a Shanghai repository with the root view
 * model. Both providers are resolved on every get.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.shanghai

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.repository.CPShanghaiRepository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPShanghaiRepository_Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPDataShanghaiViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPOverviewShanghaiRootViewModel

import javax.inject.Provider

class CPDataShanghaiModule_ProvideViewModelFactory(
  val module: CPDataShanghaiModule,
  repository: DefaultCPShanghaiRepository_Factory,
  val rootViewModel: Provider<CPOverviewShanghaiRootViewModel>,
) : Factory<CPDataShanghaiViewModel> {
  /**
   * The cast through Provider<*> stores DefaultCPShanghaiRepository_Factory under the
   * CPShanghaiRepository element type. Erased generics mean no check happens here.
   */
  @Suppress("UNCHECKED_CAST")
  val repository: Provider<CPShanghaiRepository> = (repository as Provider<*>) as Provider<CPShanghaiRepository>

  override fun get(): CPDataShanghaiViewModel = CPDataShanghaiViewModel(repository.get(), rootViewModel.get())
}
