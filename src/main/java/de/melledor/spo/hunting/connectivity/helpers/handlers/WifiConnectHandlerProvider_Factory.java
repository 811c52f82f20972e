/*
 * Creates a WifiConnectHandlerProvider from the Android WifiManager and ConnectivityManager,
 * asking each provider on every get call.
 */
package de.melledor.spo.hunting.connectivity.helpers.handlers;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiConnectHandlerProvider_Factory implements Factory {
  public final Provider<WifiManager> wifiManagerProvider;

  public final Provider<ConnectivityManager> connectivityManagerProvider;

  public WifiConnectHandlerProvider_Factory(
      Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.wifiManagerProvider = wifiManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public final Object get() {
    // Returns a new object on each call, typed as Object because the Factory is raw; the
    // WifiManager is passed before the ConnectivityManager.
    return new WifiConnectHandlerProvider(
        wifiManagerProvider.get(),
        connectivityManagerProvider.get());
  }
}
