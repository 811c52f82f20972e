/*
 * Dagger factory that builds a new CPSentosaConnectionManager on each get call, pulling all five
 * dependencies from their providers at that moment. The stored module instance plays no part in
 * building. Nothing here caches the manager, so any single-instance behaviour must come from
 * whatever wraps this factory. Because get returns Any, callers must cast the result to use it.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.providers.ISentosaConnectionSharedPrefsProvider
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPSentosaDataDeviceService
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import javax.inject.Provider

/**
 * The encryption helper arrives as a concrete DataModule factory but is stored as
 * Provider<IEncryptionHelper>. That assignment compiles only because the factory type implements
 * that Provider.
 */
class CPConnectionManagersModule_ProvideSentosaConnectionManagerFactory(module: CPConnectionManagersModule, huntingWifiManagerProvider: Provider<IHuntingWifiManager>, dataDeviceServiceProvider: Provider<IApiCPSentosaDataDeviceService>, encryptionHelperProvider: DataModule_ProvideEncryptionHelperFactory, analyticsProvider: Provider<IAnalyticsProvider>, sentosaConnectionSharedPrefsProvider: Provider<ISentosaConnectionSharedPrefsProvider>) : Factory<Any> {
  @JvmField
  val module: CPConnectionManagersModule
  @JvmField
  val huntingWifiManagerProvider: Provider<IHuntingWifiManager>
  @JvmField
  val dataDeviceServiceProvider: Provider<IApiCPSentosaDataDeviceService>
  @JvmField
  val encryptionHelperProvider: Provider<IEncryptionHelper>
  @JvmField
  val analyticsProvider: Provider<IAnalyticsProvider>
  @JvmField
  val sentosaConnectionSharedPrefsProvider: Provider<ISentosaConnectionSharedPrefsProvider>

  /**
   * Arguments go in the manager constructor's parameter order; swapping two providers of
   * compatible types would still compile.
   */
  override fun get(): Any {
    return CPSentosaConnectionManager(huntingWifiManagerProvider.get(),
        dataDeviceServiceProvider.get(), encryptionHelperProvider.get(), analyticsProvider.get(),
        sentosaConnectionSharedPrefsProvider.get())
  }

  /**
   * The vals above have no initializers, so this block is the only place they receive their
   * values.
   */
  init {
    this.module = module
    this.huntingWifiManagerProvider = huntingWifiManagerProvider
    this.dataDeviceServiceProvider = dataDeviceServiceProvider
    this.encryptionHelperProvider = encryptionHelperProvider
    this.analyticsProvider = analyticsProvider
    this.sentosaConnectionSharedPrefsProvider = sentosaConnectionSharedPrefsProvider
  }
}
