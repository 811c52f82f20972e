/*
 * Dagger factory that creates the Singapur overview root view model from the cached
 * connected-product service.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurRootViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory
import javax.inject.Provider

class CPOverviewSingapurRootModule_ProvideViewModelFactory(
  val `module`: CPOverviewSingapurRootModule,
  connectedProductServiceFactory: DataModule_ProvidesCachedConnFactory
) : Factory<CPOverviewSingapurRootViewModel> {
  /**
   * The cached-connection factory is widened to the service interface the view model takes,
   * without a cast.
   */
  val connectedProductServiceProvider: Provider<IConnectedProductService> =
      connectedProductServiceFactory

  /**
   * No view model is kept between calls, and each get() asks the cached-connection factory once.
   */
  override fun get(): CPOverviewSingapurRootViewModel =
      CPOverviewSingapurRootViewModel(connectedProductServiceProvider.get())
}
