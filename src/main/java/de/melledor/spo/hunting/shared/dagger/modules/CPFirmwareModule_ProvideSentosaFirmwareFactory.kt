/*
 * Dagger factory that builds a new SentosaFirmwareProvider from the app context on each get call.
 * It returns Any, so callers must cast the result.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import android.content.Context
import dagger.internal.Factory
import de.melledor.spo.hunting.shared.data.database.providers.SentosaFirmwareProvider
import javax.inject.Provider

/**
 * The context arrives as the concrete AppModule factory and is stored as a plain
 * Provider<Context>.
 */
class CPFirmwareModule_ProvideSentosaFirmwareFactory(module: CPFirmwareModule, contextProvider: AppModule_AppContextFactory) : Factory<Any> {
  @JvmField
  val module: CPFirmwareModule

  @JvmField
  val contextProvider: Provider<Context>

  override fun get(): Any {
    return SentosaFirmwareProvider(contextProvider.get())
  }

  init {
    this.module = module
    this.contextProvider = contextProvider
  }
}
