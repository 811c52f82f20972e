/*
 * Builds a CPSingapurFirmwareUpdater from seven dependencies, each taken from its input at the
 * moment get() runs. Unlike the Dti4 variant, the connection manager and service arrive through
 * Provider interfaces typed as ICPSingapurConnectionManager and IConnectedProductService, so
 * whatever is bound to those interfaces is what the updater receives. No instance is kept between
 * calls.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import de.melledor.spo.hunting.shared.api.tcp.TCPService
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.data.database.providers.SingapurFirmwareProvider

import javax.inject.Provider

public class CPFirmwareModule_ProvidesCPSingapurFirmwareUpdaterFactory(
  private val module: CPFirmwareModule,
  private val contextProvider: AppModule_AppContextFactory,
  private val firmwareProvider: Provider<SingapurFirmwareProvider>,
  private val connectionManagerProvider: Provider<ICPSingapurConnectionManager>,
  private val huntingWifiManagerProvider: Provider<IHuntingWifiManager>,
  private val serviceProvider: Provider<IConnectedProductService>,
  private val preferencesProvider: Provider<SingapurPreferences>,
  private val tcpServiceProvider: Provider<TCPService>,
) : Factory<CPSingapurFirmwareUpdater> {
  public override fun `get`(): CPSingapurFirmwareUpdater {
    // Argument order must match the updater's constructor parameters. The SingapurPreferences
    // passed here is the same type the Dti4 updater factory passes, so both updaters are given one
    // preferences type.
    return CPSingapurFirmwareUpdater(contextProvider.get(), firmwareProvider.get(),
        connectionManagerProvider.get(), huntingWifiManagerProvider.get(), serviceProvider.get(),
        preferencesProvider.get(), tcpServiceProvider.get())
  }
}
