/*
 * Builds a CPSingapurLivestreamViewModel from six dependencies: connected product service,
 * streaming settings, connection manager, wifi manager, media cache and a DefaultCPDti4Repository.
 * Each get call reads every provider once and constructs a new view model.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.repository.DefaultCPDti4Repository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPDti4Repository_Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPSingapurLivestreamViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings
import de.melledor.spo.hunting.shared.dagger.modules.CPConnectionManagersModule_ProvidesSingapurConnectionMangerFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache

import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
public class CPSingapurLivestreamModule_ProvideViewModelFactory(
  public val module: CPSingapurLivestreamModule,
  serviceProvider: DataModule_ProvidesCachedConnFactory,
  settingsProvider: Provider<*>,
  connectionManagerProvider: CPConnectionManagersModule_ProvidesSingapurConnectionMangerFactory,
  wiInfoDataSourceProvider: Provider<*>,
  mediaCacheProvider: Provider<*>,
  repositoryProvider: DefaultCPDti4Repository_Factory,
) : Factory<Any> {
  /**
   * Three constructor parameters are untyped Provider<*> and three are concrete factory classes.
   * Every one is cast unchecked to a typed Provider field. A wrong type is therefore only caught
   * as a ClassCastException when get assigns the value.
   */
  public val serviceProvider: Provider<IConnectedProductService> =
      serviceProvider as Provider<IConnectedProductService>
  public val settingsProvider: Provider<IStreamingSettings> =
      settingsProvider as Provider<IStreamingSettings>
  public val connectionManagerProvider: Provider<ICPSingapurConnectionManager> =
      connectionManagerProvider as Provider<ICPSingapurConnectionManager>
  public val wiInfoDataSourceProvider: Provider<IHuntingWifiManager> =
      wiInfoDataSourceProvider as Provider<IHuntingWifiManager>
  public val mediaCacheProvider: Provider<IConnectedProductsMediaCache> =
      mediaCacheProvider as Provider<IConnectedProductsMediaCache>
  public val repositoryProvider: Provider<DefaultCPDti4Repository> =
      repositoryProvider as Provider<DefaultCPDti4Repository>

  public override fun `get`(): Any {
    val service: IConnectedProductService = serviceProvider.get()
    // The fetch order here is service, settings, connection manager, wifi, cache, repository,
    // which follows the fields rather than the constructor argument order below.
    val settings: IStreamingSettings = settingsProvider.get()
    val connectionManager: ICPSingapurConnectionManager = connectionManagerProvider.get()
    val wiInfoDataSource: IHuntingWifiManager = wiInfoDataSourceProvider.get()
    val mediaCache: IConnectedProductsMediaCache = mediaCacheProvider.get()
    val repository: DefaultCPDti4Repository = repositoryProvider.get()
    // Settings is passed fourth, after the wifi manager, though it was fetched second. Argument
    // order follows the view model constructor, not the fetch order.
    return CPSingapurLivestreamViewModel(service, connectionManager, wiInfoDataSource, settings, mediaCache,
        repository)
  }
}
