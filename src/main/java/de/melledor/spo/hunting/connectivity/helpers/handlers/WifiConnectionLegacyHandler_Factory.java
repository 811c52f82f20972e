/*
 * Creates a WifiConnectionLegacyHandler around the WifiManager from the stored provider, building
 * a new handler on each get call.
 */
package de.melledor.spo.hunting.connectivity.helpers.handlers;

import android.net.wifi.WifiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiConnectionLegacyHandler_Factory implements Factory {
  public final Provider<WifiManager> wifiManagerProvider;

  public WifiConnectionLegacyHandler_Factory(Provider<WifiManager> wifiManagerProvider) {
    this.wifiManagerProvider = wifiManagerProvider;
  }

  @Override
  public final Object get() {
    // The Factory is raw, so the result is returned as Object.
    return new WifiConnectionLegacyHandler(wifiManagerProvider.get());
  }
}
