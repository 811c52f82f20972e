/*
 * Dagger factory that assembles the main Singapur overview view model from fourteen dependencies.
 * These are the root view model, the Singapur connection and hunting Wi-Fi managers, the cached
 * connected-product service, the preference and encryption helpers, a firmware updater, a
 * navigator, an assets updater, Singapur preferences, the connection API service, a data
 * repository, and the UDP and TCP request interfaces. Some arrive as plain Providers. Others
 * arrive as concrete generated factories, which are widened to Provider fields once, at
 * construction. get() then draws one value from each provider and passes them to the constructor.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.ICPOverviewSingapurNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPSingapurFirmwareUpdater
import de.melledor.spo.hunting.connectivity.repository.ICPSingapurDataRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurViewModel
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import de.melledor.spo.hunting.shared.api.tcp.ITCPRequestInterface
import de.melledor.spo.hunting.shared.api.udp.IUDPRequestInterface
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiConnService
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.modules.ApiModule_ProvideConnApiFactory
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvidePreferHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.CPConnectionManagersModule_ProvidesSingapurConnectionMangerFactory
import de.melledor.spo.hunting.shared.dagger.modules.CPDataModule_ProvideSingapurRepositoryFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvideEncryptionHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory
import de.melledor.spo.hunting.shared.dagger.modules.TCPModule_ProvidesTCPServiceFactory
import de.melledor.spo.hunting.shared.data.AssetsUpdater
import de.melledor.spo.hunting.shared.data.AssetsUpdater_Factory
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import javax.inject.Provider

class CPOverviewSingapurModule_ProvideViewModelFactory(
  val `module`: CPOverviewSingapurModule,
  val rootViewModelProvider: Provider<CPOverviewSingapurRootViewModel>,
  singapurConnectionManagerFactory: CPConnectionManagersModule_ProvidesSingapurConnectionMangerFactory,
  val huntingWifiManagerProvider: Provider<IHuntingWifiManager>,
  singapurServiceFactory: DataModule_ProvidesCachedConnFactory,
  preferencesHelperFactory: AppModule_ProvidePreferHelperFactory,
  val productUpdaterProvider: Provider<ICPSingapurFirmwareUpdater>,
  encryptionHelperFactory: DataModule_ProvideEncryptionHelperFactory,
  val navigatorProvider: Provider<ICPOverviewSingapurNavigator>,
  assetsUpdaterFactory: AssetsUpdater_Factory,
  val singapurPreferencesProvider: Provider<SingapurPreferences>,
  gamificationServiceFactory: ApiModule_ProvideConnApiFactory,
  repositoryFactory: CPDataModule_ProvideSingapurRepositoryFactory,
  val udpServiceProvider: Provider<IUDPRequestInterface>,
  tcpRequestInterfaceFactory: TCPModule_ProvidesTCPServiceFactory
) : Factory<CPOverviewSingapurViewModel> {
  /**
   * Each concrete factory is assigned to a field typed by the interface the view model takes. The
   * assignment type-checks without a cast, so each factory already provides that interface type.
   */
  val singapurConnectionManagerProvider: Provider<ICPSingapurConnectionManager> =
      singapurConnectionManagerFactory
  /**
   * The cached-connection factory is exposed here as the connected-product service. The root view
   * model factory in this package takes the same factory type for its own service.
   */
  val singapurServiceProvider: Provider<IConnectedProductService> = singapurServiceFactory
  val preferencesHelperProvider: Provider<PreferenceHelper> = preferencesHelperFactory
  val encryptionHelperProvider: Provider<IEncryptionHelper> = encryptionHelperFactory
  val assetsUpdaterProvider: Provider<AssetsUpdater> = assetsUpdaterFactory
  /**
   * The connection-API factory is stored under the gamification name and passed as the eleventh
   * constructor argument.
   */
  val gamificationServiceProvider: Provider<IApiConnService> = gamificationServiceFactory
  val repositoryProvider: Provider<ICPSingapurDataRepository> = repositoryFactory
  val tcpRequestInterfaceProvider: Provider<ITCPRequestInterface> = tcpRequestInterfaceFactory

  /**
   * Kotlin evaluates these arguments left to right, so the providers are called in exactly this
   * order on every call. A new view model results each time. If any provider throws, the exception
   * propagates and no view model is built.
   */
  override fun get(): CPOverviewSingapurViewModel = CPOverviewSingapurViewModel(
      rootViewModelProvider.get(), singapurConnectionManagerProvider.get(),
      huntingWifiManagerProvider.get(), singapurServiceProvider.get(),
      preferencesHelperProvider.get(), productUpdaterProvider.get(),
      encryptionHelperProvider.get(), navigatorProvider.get(), assetsUpdaterProvider.get(),
      singapurPreferencesProvider.get(), gamificationServiceProvider.get(),
      repositoryProvider.get(), udpServiceProvider.get(), tcpRequestInterfaceProvider.get())
}
