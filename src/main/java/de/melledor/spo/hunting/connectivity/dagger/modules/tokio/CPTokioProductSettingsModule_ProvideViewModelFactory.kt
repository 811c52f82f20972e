/*
 * Builds the product-settings view model for Dagger. Each get call asks all five providers for a
 * value and passes them, in order, to the view model's constructor. Concrete factories from other
 * modules arrive as constructor arguments and are stored as fields typed by the interfaces the
 * view model takes. Nothing is cached, so every call returns a new view model.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.repository.DefaultCPTokioDataRepository_Factory
import de.melledor.spo.hunting.connectivity.repository.ICPTokioDataRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.api.tokio.TokioModule_ProvideTokioProductServiceFactory
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory
import de.melledor.spo.hunting.shared.dagger.modules.CPConnectionManagersModule_ProvidesTokioConnectionMangerFactory

import javax.inject.Provider

class CPTokioProductSettingsModule_ProvideViewModelFactory(val module: CPTokioProductSettingsModule, val rootViewModel: Provider<CPOverviewTokioRootViewModel>, tokioProductService: TokioModule_ProvideTokioProductServiceFactory, dataRepository: DefaultCPTokioDataRepository_Factory, connectionManager: CPConnectionManagersModule_ProvidesTokioConnectionMangerFactory, analyticsProvider: AnalyticsModule_ProvideAnalyticsFactory) : Factory<CPTokioProductSettingsViewModel> {
  /**
   * The initializer reads the constructor parameter of the same name, not this field. The
   * assignment compiles only because that factory already is a Provider of ITokioProductService,
   * so the field holds the same object under the wider type.
   */
  val tokioProductService: Provider<ITokioProductService> = tokioProductService
  // The repository factory yields the concrete repository, used here through its interface.
  val dataRepository: Provider<ICPTokioDataRepository> = dataRepository as Provider<ICPTokioDataRepository>
  val connectionManager: Provider<ICPTokioConnectionManager> = connectionManager
  val analyticsProvider: Provider<IAnalyticsProvider> = analyticsProvider

  override fun `get`(): CPTokioProductSettingsViewModel {
    val results = CPTokioProductSettingsViewModel(rootViewModel.get(), tokioProductService.get(), dataRepository.get(), connectionManager.get(), analyticsProvider.get())
    return results
  }
}
