/*
 * Assembles CPOverviewShanghaiViewModel for Dagger from twelve dependencies: root view model,
 * repository, global BLE connection checker, sync differ, tracking cache, analytics, BLE
 * controller, firmware, preferences, assets updater, network helper and legacy Bluetooth
 * connector. Four arrive as Provider types and eight as concrete factory classes, which become
 * Provider fields when the object is built. The sync differ and tracking cache factories come from
 * this package, so they must exist before this one is constructed. get pulls one value from every
 * provider and passes them positionally.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.shanghai

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.bluetooth.BleGlobalConnectionChecker
import de.melledor.spo.hunting.connectivity.bluetooth.BleGlobalConnectionChecker_Factory
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.IShanghaiBleController
import de.melledor.spo.hunting.connectivity.providers.shanghai.ICPShanghaiTrackingCacheProvider
import de.melledor.spo.hunting.connectivity.repository.CPShanghaiRepository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPShanghaiRepository_Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPOverviewShanghaiRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPOverviewShanghaiViewModel
import de.melledor.spo.hunting.domain.preferences.ShanghaiPreferences
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvideNetworkHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.LegacyBluetoothModule_ProvidesBluetoothConnectorFactory
import de.melledor.spo.hunting.shared.data.AssetsUpdater
import de.melledor.spo.hunting.shared.data.AssetsUpdater_Factory
import de.melledor.spo.hunting.shared.data.database.providers.ShanghaiFirmwareProvider
import de.melledor.spo.hunting.shared.helpers.NetworkHelper
import de.melledor.spo.hunting.shared.tools.ShanghaiSyncDiffer

import javax.inject.Provider

/**
 * Parameters declared as concrete factory types tie this class to those exact factories rather
 * than to any provider of the same element type.
 */
class CPOverviewShanghaiModule_ProvideViewModelFactory(
  val module: CPOverviewShanghaiModule,
  val rootViewModel: Provider<CPOverviewShanghaiRootViewModel>,
  repository: DefaultCPShanghaiRepository_Factory,
  bleGlobalConnectionChecker: BleGlobalConnectionChecker_Factory,
  syncDiffer: CPOverviewShanghaiModule_ProvideLastSyncDifferFactory,
  trackingCacheProvider: CPShanghaiCommonModule_ProvidesTrackingCacheProviderFactory,
  analyticsProvider: AnalyticsModule_ProvideAnalyticsFactory,
  val bleController: Provider<IShanghaiBleController>,
  val firmwareProvider: Provider<ShanghaiFirmwareProvider>,
  val preferences: Provider<ShanghaiPreferences>,
  assetsUpdater: AssetsUpdater_Factory,
  networkHelper: AppModule_ProvideNetworkHelperFactory,
  bluetoothConnector: LegacyBluetoothModule_ProvidesBluetoothConnectorFactory,
) : Factory<CPOverviewShanghaiViewModel> {
  /**
   * Only the repository needs the cast through Provider<*>. The other factory arguments are
   * assigned directly, which compiles only because each is already a Provider of its field's
   * element type.
   */
  @Suppress("UNCHECKED_CAST")
  val repository: Provider<CPShanghaiRepository> = (repository as Provider<*>) as Provider<CPShanghaiRepository>
  val bleGlobalConnectionChecker: Provider<BleGlobalConnectionChecker> = bleGlobalConnectionChecker
  /**
   * Coming from this package's differ factory, the value is always a DefaultShanghaiSyncDiffer.
   */
  val syncDiffer: Provider<ShanghaiSyncDiffer> = syncDiffer
  val trackingCacheProvider: Provider<ICPShanghaiTrackingCacheProvider> = trackingCacheProvider
  val analyticsProvider: Provider<IAnalyticsProvider> = analyticsProvider
  val assetsUpdater: Provider<AssetsUpdater> = assetsUpdater
  val networkHelper: Provider<NetworkHelper> = networkHelper
  val bluetoothConnector: Provider<ILegacyBluetoothConnector> = bluetoothConnector

  /**
   * Each call resolves all twelve providers, so any provider that builds new objects does so once
   * per view model created here.
   */
  override fun get(): CPOverviewShanghaiViewModel = CPOverviewShanghaiViewModel(rootViewModel.get(), repository.get(),
      bleGlobalConnectionChecker.get(), syncDiffer.get(), trackingCacheProvider.get(), analyticsProvider.get(),
      bleController.get(), firmwareProvider.get(), preferences.get(), assetsUpdater.get(), networkHelper.get(),
      bluetoothConnector.get())
}
