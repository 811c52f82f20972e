/*
 * Dagger factory that builds a new CPTokioConnectionManager on each get call from a wifi manager,
 * the Tokio product service and an encryption helper. It is typed to ICPTokioConnectionManager, so
 * no cast is needed. The module instance is kept but unused.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import javax.inject.Provider

class CPConnectionManagersModule_ProvidesTokioConnectionMangerFactory(module: CPConnectionManagersModule, huntingWifiManagerProvider: Provider<IHuntingWifiManager>, tokioProductServiceProvider: Provider<ITokioProductService>, encryptionHelperProvider: DataModule_ProvideEncryptionHelperFactory) : Factory<ICPTokioConnectionManager> {
  @JvmField
  val module: CPConnectionManagersModule

  @JvmField
  val huntingWifiManagerProvider: Provider<IHuntingWifiManager>

  @JvmField
  val tokioProductServiceProvider: Provider<ITokioProductService>

  @JvmField
  val encryptionHelperProvider: Provider<IEncryptionHelper>

  /**
   * Each call reads all three providers and returns a new, separate manager.
   */
  override fun get(): ICPTokioConnectionManager {
    return CPTokioConnectionManager(huntingWifiManagerProvider.get(),
        tokioProductServiceProvider.get(), encryptionHelperProvider.get())
  }

  init {
    this.module = module
    this.huntingWifiManagerProvider = huntingWifiManagerProvider
    this.tokioProductServiceProvider = tokioProductServiceProvider
    this.encryptionHelperProvider = encryptionHelperProvider
  }
}
