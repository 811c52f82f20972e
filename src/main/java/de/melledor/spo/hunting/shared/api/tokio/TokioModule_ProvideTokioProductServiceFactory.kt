/*
 * Dagger factory that builds the Tokio product service from five injected dependencies. Each get()
 * call asks every provider for a value and hands them, together with the module, to the static
 * provideTokioProductService. That method constructs a DefaultTokioProductService, which the
 * factory returns typed as ITokioProductService.
 */
package de.melledor.spo.hunting.shared.api.tokio

import android.content.Context

import dagger.internal.Factory

import de.melledor.spo.hunting.domain.preferences.ITokioPreferences
import de.melledor.spo.hunting.shared.api.tcp.DefaultTcpClient
import de.melledor.spo.hunting.shared.api.tcp.DefaultTcpClient_Factory
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory
import de.melledor.spo.hunting.shared.data.database.providers.TokioFirmwareProvider

import javax.inject.Provider

class TokioModule_ProvideTokioProductServiceFactory(
    module: TokioModule,
    contextProvider: AppModule_AppContextFactory,
    commandBuilderProvider: Provider<ICPTokioCommandBuilder>,
    tokioFirmwareProvider: Provider<TokioFirmwareProvider>,
    tokioPreferencesProvider: Provider<ITokioPreferences>,
    tcpClientProvider: DefaultTcpClient_Factory
) : Factory<ITokioProductService> {
  private val module: TokioModule = module

  /**
   * The concrete AppModule_AppContextFactory is kept only as a Provider<Context>, so nothing
   * beyond its get() is used after construction.
   */
  private val contextProvider: Provider<Context> = contextProvider

  private val commandBuilderProvider: Provider<ICPTokioCommandBuilder> = commandBuilderProvider

  private val tokioFirmwareProvider: Provider<TokioFirmwareProvider> = tokioFirmwareProvider

  private val tokioPreferencesProvider: Provider<ITokioPreferences> = tokioPreferencesProvider

  /**
   * The concrete DefaultTcpClient_Factory is kept only as a Provider<DefaultTcpClient>, so the
   * service receives whatever client that factory's get() returns.
   */
  private val tcpClientProvider: Provider<DefaultTcpClient> = tcpClientProvider

  /**
   * Providers are resolved here, on each call, rather than in the constructor, so the dependencies
   * are looked up only when a service is actually requested.
   */
  override fun get(): ITokioProductService {
    return provideTokioProductService(module, contextProvider.get(), commandBuilderProvider.get(), tokioFirmwareProvider.get(), tokioPreferencesProvider.get(), tcpClientProvider.get())
  }

  companion object {
    /**
     * JvmStatic makes this callable as a static method on the factory class, so a service can be
     * built from ready values without creating a factory instance.
     */
    @JvmStatic
    fun provideTokioProductService(instance: TokioModule,
        context: Context, commandBuilder: ICPTokioCommandBuilder,
        tokioFirmwareProvider: TokioFirmwareProvider, tokioPreferences: ITokioPreferences,
        tcpClient: DefaultTcpClient): DefaultTokioProductService {
      return DefaultTokioProductService(context, commandBuilder, tokioFirmwareProvider, tokioPreferences, tcpClient)
    }
  }
}
