/*
 * Creates the Shanghai root view model for Dagger from the connected-product service. That service
 * comes from the cached-connection data factory, stored as a Provider field.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.shanghai

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPOverviewShanghaiRootViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory

import javax.inject.Provider

class CPOverviewShanghaiRootModule_ProvideViewModelFactory(
  val module: CPOverviewShanghaiRootModule,
  service: DataModule_ProvidesCachedConnFactory,
) : Factory<CPOverviewShanghaiRootViewModel> {
  val service: Provider<IConnectedProductService> = service

  /**
   * Each call builds a new root view model around the service that the provider returns.
   */
  override fun get(): CPOverviewShanghaiRootViewModel = CPOverviewShanghaiRootViewModel(service.get())
}
