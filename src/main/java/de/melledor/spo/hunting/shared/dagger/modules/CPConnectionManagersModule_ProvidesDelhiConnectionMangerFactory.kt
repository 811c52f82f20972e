/*
 * Dagger factory that builds a new CPDelhiConnectionManager on each get call from five providers:
 * wifi manager, encryption helper, BLE controller, global BLE connection checker and repository.
 * Two of these arrive as concrete generated factory types and are stored as plain Providers. The
 * module instance is kept but unused. Since get returns Any, callers must cast the result.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.bluetooth.BleGlobalConnectionChecker
import de.melledor.spo.hunting.connectivity.bluetooth.BleGlobalConnectionChecker_Factory
import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.DelhiBleController
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPDelhiRepository_Factory
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import javax.inject.Provider

/**
 * The checker and repository come in as concrete factory classes. The constructor widens them to
 * Provider fields, so other code sees only the Provider interface.
 */
class CPConnectionManagersModule_ProvidesDelhiConnectionMangerFactory(module: CPConnectionManagersModule, huntingWifiManagerProvider: Provider<IHuntingWifiManager>, encryptionHelperProvider: DataModule_ProvideEncryptionHelperFactory, bluetoothControllerProvider: Provider<DelhiBleController>, bleGlobalConnectionCheckerProvider: BleGlobalConnectionChecker_Factory, repositoryProvider: DefaultCPDelhiRepository_Factory) : Factory<Any> {
  @JvmField
  val module: CPConnectionManagersModule

  @JvmField
  val huntingWifiManagerProvider: Provider<IHuntingWifiManager>

  @JvmField
  val encryptionHelperProvider: Provider<IEncryptionHelper>

  @JvmField
  val bluetoothControllerProvider: Provider<DelhiBleController>

  @JvmField
  val bleGlobalConnectionCheckerProvider: Provider<BleGlobalConnectionChecker>

  @JvmField
  val repositoryProvider: Provider<CPDelhiRepository>

  /**
   * Each call fetches fresh values from every provider; whether those are shared instances depends
   * on the providers themselves.
   */
  override fun get(): Any {
    return CPDelhiConnectionManager(huntingWifiManagerProvider.get(),
        encryptionHelperProvider.get(), bluetoothControllerProvider.get(),
        bleGlobalConnectionCheckerProvider.get(), repositoryProvider.get())
  }

  init {
    this.module = module
    this.huntingWifiManagerProvider = huntingWifiManagerProvider
    this.encryptionHelperProvider = encryptionHelperProvider
    this.bluetoothControllerProvider = bluetoothControllerProvider
    this.bleGlobalConnectionCheckerProvider = bleGlobalConnectionCheckerProvider
    // The repository factory is typed to the default implementation, so it is cast to
    // Provider<CPDelhiRepository>. Generic types are erased at runtime, so this cast is not
    // checked when it runs, which is why the warning is suppressed.
    @Suppress("UNCHECKED_CAST")
    this.repositoryProvider = repositoryProvider as Provider<CPDelhiRepository>
  }
}
