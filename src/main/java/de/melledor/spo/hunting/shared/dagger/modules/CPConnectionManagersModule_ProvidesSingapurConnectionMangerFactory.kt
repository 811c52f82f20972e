/*
 * Dagger factory that builds a new CPSingapurConnectionManager on each get call from a wifi
 * manager, connected product service and encryption helper. It returns the
 * ICPSingapurConnectionManager interface, so callers need no cast. The module field is stored but
 * unused.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import javax.inject.Provider

class CPConnectionManagersModule_ProvidesSingapurConnectionMangerFactory(module: CPConnectionManagersModule, huntingWifiManagerProvider: Provider<IHuntingWifiManager>, connectivityServiceProvider: Provider<IConnectedProductService>, encryptionHelperProvider: DataModule_ProvideEncryptionHelperFactory) : Factory<ICPSingapurConnectionManager> {
  @JvmField
  val module: CPConnectionManagersModule

  @JvmField
  val huntingWifiManagerProvider: Provider<IHuntingWifiManager>

  @JvmField
  val connectivityServiceProvider: Provider<IConnectedProductService>

  @JvmField
  val encryptionHelperProvider: Provider<IEncryptionHelper>

  /**
   * Builds a new manager on every call, with no caching; argument order follows the manager's
   * constructor.
   */
  override fun get(): ICPSingapurConnectionManager {
    return CPSingapurConnectionManager(huntingWifiManagerProvider.get(),
        connectivityServiceProvider.get(), encryptionHelperProvider.get())
  }

  init {
    this.module = module
    this.huntingWifiManagerProvider = huntingWifiManagerProvider
    this.connectivityServiceProvider = connectivityServiceProvider
    this.encryptionHelperProvider = encryptionHelperProvider
  }
}
