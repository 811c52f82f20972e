/*
 * Builds a CPDti4FirmwareUpdater on request by fetching seven dependencies from the inputs held in
 * its fields and passing them to the updater's constructor. Nothing is cached here, so each get()
 * queries every input again and constructs a new updater.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.providers.CPDti4FirmwareUpdater
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import de.melledor.spo.hunting.shared.api.tcp.TCPService
import de.melledor.spo.hunting.shared.data.database.providers.Dti4FirmwareProvider

import javax.inject.Provider

public class CPFirmwareModule_ProvidesCPDti4FirmwareUpdaterFactory(
  private val module: CPFirmwareModule,
  private val contextProvider: AppModule_AppContextFactory,
  private val firmwareProvider: Provider<Dti4FirmwareProvider>,
  private val connectionManagerProvider: CPConnectionManagersModule_ProvidesDti4ConnectionMangerFactory,
  private val huntingWifiManagerProvider: Provider<IHuntingWifiManager>,
  private val serviceProvider: DataModule_ProvidesCachedConnFactory,
  private val preferencesProvider: Provider<SingapurPreferences>,
  private val tcpServiceProvider: Provider<TCPService>,
) : Factory<CPDti4FirmwareUpdater> {
  public override fun `get`(): CPDti4FirmwareUpdater {
    // Kotlin evaluates arguments left to right, so the inputs are queried in constructor order. If
    // one get() throws, the later ones are not called and no updater is built.
    return CPDti4FirmwareUpdater(contextProvider.get(), firmwareProvider.get(),
        connectionManagerProvider.get(), huntingWifiManagerProvider.get(), serviceProvider.get(),
        preferencesProvider.get(), tcpServiceProvider.get())
  }
}
