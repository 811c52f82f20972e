/*
 * Creates CPSentosaSettingsViewModel for Dagger from six providers: root view model, connection
 * manager, data repository, encryption helper, connected-product service and settings navigator.
 * Three of them arrive as concrete factory classes and are turned into Provider fields at
 * construction. get reads each provider once and passes the values on in constructor order.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.ICPSentosaSettingsNavigator
import de.melledor.spo.hunting.connectivity.repository.CPSentosaDataRepository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPSentosaDataRepository_Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.CPOverviewSentosaRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.data.CPSentosaSettingsViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvideEncryptionHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper

import javax.inject.Provider

class CPSentosaSettingsModule_ProvideViewModelFactory(
  val module: CPSentosaSettingsModule,
  val rootViewModel: Provider<CPOverviewSentosaRootViewModel>,
  val connectionManager: Provider<ICPSentosaConnectionManager>,
  repository: DefaultCPSentosaDataRepository_Factory,
  encryptionHelper: DataModule_ProvideEncryptionHelperFactory,
  connectedProductService: DataModule_ProvidesCachedConnFactory,
  val navigator: Provider<ICPSentosaSettingsNavigator>,
) : Factory<CPSentosaSettingsViewModel> {
  /**
   * Casting through Provider<*> lets DefaultCPSentosaDataRepository_Factory be stored under the
   * CPSentosaDataRepository element type. Because generic element types are erased, the cast
   * performs no runtime check, which is why the warning is suppressed.
   */
  @Suppress("UNCHECKED_CAST")
  val repository: Provider<CPSentosaDataRepository> =
      (repository as Provider<*>) as Provider<CPSentosaDataRepository>
  val encryptionHelper: Provider<IEncryptionHelper> = encryptionHelper
  val connectedProductService: Provider<IConnectedProductService> = connectedProductService

  /**
   * Every call yields a new view model. The six arguments are positional and must stay in the
   * constructor's order.
   */
  override fun get(): CPSentosaSettingsViewModel =
      CPSentosaSettingsViewModel(rootViewModel.get(), connectionManager.get(), repository.get(), encryptionHelper.get(),
          connectedProductService.get(), navigator.get())
}
