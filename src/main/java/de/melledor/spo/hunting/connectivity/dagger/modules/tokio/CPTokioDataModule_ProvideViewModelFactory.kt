/*
 * Builds a CPDataTokioViewModel for Dagger by taking one instance from each of five providers and
 * passing them to the constructor in a fixed order. Four dependencies arrive as specific factory
 * classes, and each is widened into a plain Provider field. As a result, callers must wire in
 * those exact factories, while get() sees only the interfaces.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.repository.DefaultCPTokioDataRepository_Factory
import de.melledor.spo.hunting.connectivity.repository.ICPTokioDataRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.data.CPDataTokioViewModel
import de.melledor.spo.hunting.data.preferences.DefaultTokioPreferences
import de.melledor.spo.hunting.data.preferences.DefaultTokioPreferences_Factory
import de.melledor.spo.hunting.shared.dagger.modules.CPConnectionManagersModule_ProvidesTokioConnectionMangerFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvideEncryptionHelperFactory
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import javax.inject.Provider

/**
 * The root view model provider is the only dependency accepted as a generic Provider, so any
 * binding of CPOverviewTokioRootViewModel can be supplied.
 */
internal class CPTokioDataModule_ProvideViewModelFactory(
  @JvmField val module: CPTokioDataModule,
  @JvmField val rootViewModelProvider: Provider<CPOverviewTokioRootViewModel>,
  connectionManagerProvider: CPConnectionManagersModule_ProvidesTokioConnectionMangerFactory,
  dataRepositoryProvider: DefaultCPTokioDataRepository_Factory,
  sharedPrefsProvider: DefaultTokioPreferences_Factory,
  encryptionHelperProvider: DataModule_ProvideEncryptionHelperFactory
) : Factory<CPDataTokioViewModel> {

  @JvmField
  val connectionManagerProvider: Provider<ICPTokioConnectionManager> = connectionManagerProvider

  /**
   * DefaultCPTokioDataRepository_Factory is turned into a Provider of the repository interface by
   * a cast rather than by plain assignment, and the annotation silences the unchecked-cast
   * warning.
   */
  @Suppress("UNCHECKED_CAST")
  @JvmField
  val dataRepositoryProvider: Provider<ICPTokioDataRepository> =
    dataRepositoryProvider as Provider<ICPTokioDataRepository>

  @JvmField
  val sharedPrefsProvider: Provider<DefaultTokioPreferences> = sharedPrefsProvider

  @JvmField
  val encryptionHelperProvider: Provider<IEncryptionHelper> = encryptionHelperProvider

  /**
   * The arguments must follow the constructor's order: root view model, connection manager,
   * repository, preferences, encryption helper. Every call asks each provider again, so whether
   * instances are shared depends on those providers.
   */
  override fun get(): CPDataTokioViewModel {
    return CPDataTokioViewModel(rootViewModelProvider.get(), connectionManagerProvider.get(), dataRepositoryProvider.get(), sharedPrefsProvider.get(), encryptionHelperProvider.get())
  }
}
