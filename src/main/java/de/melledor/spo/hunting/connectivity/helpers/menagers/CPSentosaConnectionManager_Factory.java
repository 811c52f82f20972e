/*
 * Assembles a CPSentosaConnectionManager from five dependencies: a hunting Wi-Fi manager, the
 * Sentosa device data service, an encryption helper, an analytics provider and the Sentosa
 * connection shared-preferences provider. The constructor stores one provider for each. Every get
 * call resolves all five and passes them to a new manager in that same order.
 */
package de.melledor.spo.hunting.connectivity.helpers.menagers;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.providers.ISentosaConnectionSharedPrefsProvider;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPSentosaDataDeviceService;
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper;

import javax.inject.Provider;

public final class CPSentosaConnectionManager_Factory implements Factory {
  /**
   * IHuntingWifiManager needs no import because it is in this package.
   */
  public final Provider<IHuntingWifiManager> huntingWifiManagerProvider;

  public final Provider<IApiCPSentosaDataDeviceService> deviceDataServiceProvider;

  public final Provider<IEncryptionHelper> encryptionHelperProvider;

  public final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public final Provider<ISentosaConnectionSharedPrefsProvider> connectionSharedPrefsProvider;

  public CPSentosaConnectionManager_Factory(
      Provider<IHuntingWifiManager> huntingWifiManagerProvider,
      Provider<IApiCPSentosaDataDeviceService> deviceDataServiceProvider,
      Provider<IEncryptionHelper> encryptionHelperProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<ISentosaConnectionSharedPrefsProvider> connectionSharedPrefsProvider) {
    this.huntingWifiManagerProvider = huntingWifiManagerProvider;
    this.deviceDataServiceProvider = deviceDataServiceProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.connectionSharedPrefsProvider = connectionSharedPrefsProvider;
  }

  @Override
  public final Object get() {
    // Each call builds a separate manager; whether its dependencies are shared between calls
    // depends on how the providers are bound. If any provider throws, no manager is returned.
    return new CPSentosaConnectionManager(
        huntingWifiManagerProvider.get(),
        deviceDataServiceProvider.get(),
        encryptionHelperProvider.get(),
        analyticsProviderProvider.get(),
        connectionSharedPrefsProvider.get());
  }
}
