/*
 * Chooses a Wi-Fi connection handler by the running Android version. Both branches draw their
 * system service from an injected WifiConnectHandlerProvider. Each get() constructs a new handler.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.os.Build;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.handlers.WifiConnectHandlerProvider;
import de.melledor.spo.hunting.connectivity.helpers.handlers.WifiConnectionLegacyHandler;
import de.melledor.spo.hunting.connectivity.helpers.handlers.WifiConnectionVersionQHandler;

import javax.inject.Provider;

/**
 * Raw Factory, so the handler comes back as Object and its concrete class depends on the device
 * the code runs on.
 */
public final class DataModule_ProvidesWifiConnectHandlerFactory
    implements Factory {
  public final DataModule module;

  public final Provider<WifiConnectHandlerProvider> wifiConnectHandlerProvider;

  public DataModule_ProvidesWifiConnectHandlerFactory(DataModule module,
      Provider<WifiConnectHandlerProvider> wifiConnectHandlerProvider) {
    this.module = module;
    this.wifiConnectHandlerProvider = wifiConnectHandlerProvider;
  }

  @Override
  public final Object get() {
    // The provider is resolved before the version check. Only one of its accessors is then called:
    // getConnectivityManager for the Q handler, getWifiManager for the legacy one.
    WifiConnectHandlerProvider handlerProvider = wifiConnectHandlerProvider.get();
    // Android 10 (API 29) and newer use the Q handler, older versions the legacy one
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        ? new WifiConnectionVersionQHandler(handlerProvider.getConnectivityManager())
        : new WifiConnectionLegacyHandler(handlerProvider.getWifiManager());
  }
}
