/*
 * Assembles the livestream view model from six dependencies: the connected product service, the
 * connection manager, the streaming settings, the Wi-Fi manager, the connected products media
 * cache and the repository. get reads every provider once per call in a fixed order. It then
 * passes the values to the constructor in a different order, with the connection manager first.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPDelhiRepository_Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.livestream.CPDelhiLivestreamViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache

import javax.inject.Provider

public class CPDelhiLivestreamModule_ProvideViewModelFactory(
  public val livestreamModule: CPDelhiLivestreamModule,
  serviceProvider: DataModule_ProvidesCachedConnFactory,
  public val connectionManagerProvider: Provider<ICPDelhiConnectionManager>,
  public val settingsProvider: Provider<IStreamingSettings>,
  public val wifiManagerProvider: Provider<IHuntingWifiManager>,
  public val connectedProductCacheProvider: Provider<IConnectedProductsMediaCache>,
  repositoryProvider: DefaultCPDelhiRepository_Factory
) : Factory<CPDelhiLivestreamViewModel> {
  /**
   * Widens the data module's cached-connection factory to Provider<IConnectedProductService>, so
   * get relies only on the Provider interface.
   */
  public val serviceProvider: Provider<IConnectedProductService> = serviceProvider

  /**
   * The unchecked cast through Provider<*> lets the repository factory be held as
   * Provider<CPDelhiRepository> without a compile-time type check.
   */
  @Suppress("UNCHECKED_CAST")
  public val repositoryProvider: Provider<CPDelhiRepository> =
      (repositoryProvider as Provider<*>) as Provider<CPDelhiRepository>

  /**
   * All provider reads happen before construction, so if any provider throws, no view model is
   * built.
   */
  override fun get(): CPDelhiLivestreamViewModel {
    val service = serviceProvider.get()
    val connectionManager = connectionManagerProvider.get()
    val streamingSettings = settingsProvider.get()
    val wifiManager = wifiManagerProvider.get()
    val connectedProductCache = connectedProductCacheProvider.get()
    val repository = repositoryProvider.get()
    return CPDelhiLivestreamViewModel(connectionManager, wifiManager, repository, service,
        streamingSettings, connectedProductCache)
  }
}
