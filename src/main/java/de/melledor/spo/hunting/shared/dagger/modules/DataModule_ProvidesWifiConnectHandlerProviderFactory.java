/*
 * Builds a WifiConnectHandlerProvider from a WifiManager and a ConnectivityManager, each taken
 * from an injected provider. The constructor accepts the two concrete factories but stores them as
 * plain Provider references. Each get() call asks both providers for an instance and passes the
 * two managers to a newly constructed handler provider, so no result is cached here.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.handlers.WifiConnectHandlerProvider;

import javax.inject.Provider;

public final class DataModule_ProvidesWifiConnectHandlerProviderFactory implements Factory<WifiConnectHandlerProvider> {
  public final DataModule module;

  public final Provider<WifiManager> wifiManagerProvider;

  public final Provider<ConnectivityManager> connectivityManagerProvider;

  /**
   * Only the matching factory types are accepted here, but they are stored as Provider, so get()
   * depends only on the Provider contract.
   */
  public DataModule_ProvidesWifiConnectHandlerProviderFactory(DataModule module,
      DataModule_ProvidesWifiManagerFactory wifiManagerProvider,
      DataModule_ProvidesConnectivityManagerFactory connectivityManagerProvider) {
    this.module = module;
    this.wifiManagerProvider = wifiManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public WifiConnectHandlerProvider get() {
    // Both managers are resolved on every call, before construction, in the same order as the
    // WifiConnectHandlerProvider constructor parameters.
    WifiManager wifiManager = wifiManagerProvider.get();
    ConnectivityManager connectivityManager = connectivityManagerProvider.get();
    return new WifiConnectHandlerProvider(wifiManager, connectivityManager);
  }
}
