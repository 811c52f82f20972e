/*
 * Dagger factory that builds a new CPDti4ConnectionManager on each get call from a wifi manager,
 * connected product service and encryption helper. Unlike the Any-typed factories, it returns the
 * ICPDti4ConnectionManager interface, so callers need no cast. The module instance is stored but
 * unused.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import javax.inject.Provider

class CPConnectionManagersModule_ProvidesDti4ConnectionMangerFactory(module: CPConnectionManagersModule, huntingWifiManagerProvider: Provider<IHuntingWifiManager>, connectivityServiceProvider: Provider<IConnectedProductService>, encryptionHelperProvider: DataModule_ProvideEncryptionHelperFactory) : Factory<ICPDti4ConnectionManager> {
  @JvmField
  val module: CPConnectionManagersModule

  @JvmField
  val huntingWifiManagerProvider: Provider<IHuntingWifiManager>

  @JvmField
  val connectivityServiceProvider: Provider<IConnectedProductService>

  @JvmField
  val encryptionHelperProvider: Provider<IEncryptionHelper>

  /**
   * Providers are read on every call, so two get calls yield two separate manager objects.
   */
  override fun get(): ICPDti4ConnectionManager {
    return CPDti4ConnectionManager(huntingWifiManagerProvider.get(),
        connectivityServiceProvider.get(), encryptionHelperProvider.get())
  }

  init {
    this.module = module
    this.huntingWifiManagerProvider = huntingWifiManagerProvider
    this.connectivityServiceProvider = connectivityServiceProvider
    this.encryptionHelperProvider = encryptionHelperProvider
  }
}
