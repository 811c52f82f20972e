/*
 * Assembles an FtpService from four dependencies: an FTP client, the hunting Wi-Fi manager, the
 * firmware provider and the application context. Each get() resolves all four from their providers
 * and builds a new service.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager;
import de.melledor.spo.hunting.connectivity.service.FtpService;
import de.melledor.spo.hunting.shared.data.database.providers.DelhiFirmwareProvider;
import de.melledor.spo.hunting.shared.helpers.ftp.IFTPClient;

import javax.inject.Provider;

public final class DataModule_ProvideFtpServiceFactory implements Factory {
  public final DataModule module;

  public final Provider<IFTPClient> ftpClientProvider;

  public final Provider<IHuntingWifiManager> wifiManagerProvider;

  public final Provider<DelhiFirmwareProvider> firmwareProvider;

  public final Provider<Context> contextProvider;

  /**
   * The context must come from AppModule_AppContextFactory, while the other three parameters
   * accept any matching provider.
   */
  public DataModule_ProvideFtpServiceFactory(DataModule module,
      Provider<IFTPClient> ftpClientProvider, Provider<IHuntingWifiManager> wifiManagerProvider,
      Provider<DelhiFirmwareProvider> firmwareProvider, AppModule_AppContextFactory contextProvider) {
    this.module = module;
    this.ftpClientProvider = ftpClientProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.firmwareProvider = firmwareProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // Dependencies are resolved left to right in constructor order: client, Wi-Fi manager,
    // firmware provider, then context.
    return new FtpService(ftpClientProvider.get(), wifiManagerProvider.get(), firmwareProvider.get(), contextProvider.get());
  }
}
