/*
 * Builds a CPTokioFirmwareUpdater, the only updater factory here with an eighth dependency: a
 * Tokio product service taken from a concrete TokioModule factory. Preferences arrive as the
 * ITokioPreferences interface rather than SingapurPreferences. The class is internal, so only code
 * in the same Kotlin module can reference it directly. Each get() constructs a fresh updater.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.providers.CPTokioFirmwareUpdater
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences
import de.melledor.spo.hunting.shared.api.tcp.TCPService
import de.melledor.spo.hunting.shared.api.tokio.TokioModule_ProvideTokioProductServiceFactory
import de.melledor.spo.hunting.shared.data.database.providers.TokioFirmwareProvider

import javax.inject.Provider

internal class CPFirmwareModule_ProvidesCPTokioFirmwareUpdaterFactory(
  private val module: CPFirmwareModule,
  private val contextProvider: AppModule_AppContextFactory,
  private val firmwareProvider: Provider<TokioFirmwareProvider>,
  private val connectionManagerProvider: CPConnectionManagersModule_ProvidesTokioConnectionMangerFactory,
  private val huntingWifiManagerProvider: Provider<IHuntingWifiManager>,
  private val serviceProvider: DataModule_ProvidesCachedConnFactory,
  private val preferencesProvider: Provider<ITokioPreferences>,
  private val tcpServiceProvider: Provider<TCPService>,
  private val tokioProductServiceProvider: TokioModule_ProvideTokioProductServiceFactory,
) : Factory<CPTokioFirmwareUpdater> {
  public override fun `get`(): CPTokioFirmwareUpdater {
    // The Tokio product service is fetched last, after the TCP service, matching its position as
    // the final constructor argument.
    return CPTokioFirmwareUpdater(contextProvider.get(), firmwareProvider.get(),
        connectionManagerProvider.get(), huntingWifiManagerProvider.get(), serviceProvider.get(),
        preferencesProvider.get(), tcpServiceProvider.get(), tokioProductServiceProvider.get())
  }
}
