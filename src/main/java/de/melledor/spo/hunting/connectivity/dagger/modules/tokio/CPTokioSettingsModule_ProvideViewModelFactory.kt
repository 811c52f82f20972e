/*
 * Supplies the Tokio settings view model to Dagger. Seven providers feed it: three arrive already
 * typed as Provider fields, and four arrive as concrete factories from other modules and are
 * stored under their interface types. Each get call reads every provider once, in the
 * constructor's parameter order, and returns a new view model.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings.CPTokioSettingsViewModel
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences
import de.melledor.spo.hunting.shared.api.tokio.TokioModule_ProvideTokioProductServiceFactory
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService
import de.melledor.spo.hunting.shared.dagger.modules.CPConnectionManagersModule_ProvidesTokioConnectionMangerFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvideEncryptionHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper

import javax.inject.Provider

class CPTokioSettingsModule_ProvideViewModelFactory(val module: CPTokioSettingsModule, val rootViewModel: Provider<CPOverviewTokioRootViewModel>, tokioProductService: TokioModule_ProvideTokioProductServiceFactory, connectedProductService: DataModule_ProvidesCachedConnFactory, connectionManager: CPConnectionManagersModule_ProvidesTokioConnectionMangerFactory, encryptionHelper: DataModule_ProvideEncryptionHelperFactory, val huntingWifiManager: Provider<IHuntingWifiManager>, val tokioPreferences: Provider<ITokioPreferences>) : Factory<CPTokioSettingsViewModel> {
  /**
   * These four fields take the constructor parameters of the same names. Each assignment compiles
   * only because the given factory already is a Provider of the named interface, so nothing is
   * wrapped or cast.
   */
  val tokioProductService: Provider<ITokioProductService> = tokioProductService
  val connectedProductService: Provider<IConnectedProductService> = connectedProductService
  val connectionManager: Provider<ICPTokioConnectionManager> = connectionManager
  val encryptionHelper: Provider<IEncryptionHelper> = encryptionHelper

  override fun `get`(): CPTokioSettingsViewModel {
    // The providers are read here rather than in the constructor, so the dependencies are built
    // only when Dagger asks for the view model.
    val results = CPTokioSettingsViewModel(rootViewModel.get(), tokioProductService.get(), connectedProductService.get(), connectionManager.get(), encryptionHelper.get(), huntingWifiManager.get(), tokioPreferences.get())
    return results
  }
}
