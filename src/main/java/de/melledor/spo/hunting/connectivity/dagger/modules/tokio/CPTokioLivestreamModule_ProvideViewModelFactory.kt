/*
 * Assembles CPTokioLivestreamViewModel from six dependencies: streaming settings, the hunting WiFi
 * manager, the Tokio connection manager, the connected product service, the connected products
 * media cache and the Tokio product service.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.livestream.CPTokioLivestreamViewModel
import de.melledor.spo.hunting.shared.api.tokio.TokioModule_ProvideTokioProductServiceFactory
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService
import de.melledor.spo.hunting.shared.dagger.modules.CPConnectionManagersModule_ProvidesTokioConnectionMangerFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache
import javax.inject.Provider

/**
 * Three dependencies arrive as specific module factories and three as plain Providers. The
 * specific ones tie this factory to those exact bindings, and the plain ones accept any Provider
 * of the matching type.
 */
class CPTokioLivestreamModule_ProvideViewModelFactory(
  @JvmField val module: CPTokioLivestreamModule,
  @JvmField val settingsProvider: Provider<IStreamingSettings>,
  @JvmField val wifiManagerProvider: Provider<IHuntingWifiManager>,
  tokioConnectionManagerProvider: CPConnectionManagersModule_ProvidesTokioConnectionMangerFactory,
  connectedProductServiceProvider: DataModule_ProvidesCachedConnFactory,
  @JvmField val connectedProductCacheProvider: Provider<IConnectedProductsMediaCache>,
  tokioProductServiceProvider: TokioModule_ProvideTokioProductServiceFactory
) : Factory<CPTokioLivestreamViewModel> {

  @JvmField
  val tokioConnectionManagerProvider: Provider<ICPTokioConnectionManager> = tokioConnectionManagerProvider

  /**
   * The connected product service comes from DataModule_ProvidesCachedConnFactory, and only its
   * IConnectedProductService interface is visible here.
   */
  @JvmField
  val connectedProductServiceProvider: Provider<IConnectedProductService> = connectedProductServiceProvider

  @JvmField
  val tokioProductServiceProvider: Provider<ITokioProductService> = tokioProductServiceProvider

  /**
   * The constructor order is settings, WiFi manager, Tokio connection manager, connected product
   * service, media cache, then Tokio product service. Every call resolves all six providers again.
   */
  override fun get(): CPTokioLivestreamViewModel {
    return CPTokioLivestreamViewModel(settingsProvider.get(), wifiManagerProvider.get(), tokioConnectionManagerProvider.get(), connectedProductServiceProvider.get(), connectedProductCacheProvider.get(), tokioProductServiceProvider.get())
  }
}
