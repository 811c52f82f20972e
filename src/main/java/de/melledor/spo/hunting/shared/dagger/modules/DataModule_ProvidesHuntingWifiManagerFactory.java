/*
 * Builds a HuntingWifiManager from a Context, the platform WifiManager, a ConnectivityManager and
 * a Wi-Fi connection handler. All four come from injected providers. Each get() resolves them
 * afresh and constructs a new manager, returned as Object through the raw Factory interface.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.handlers.IWifiConnectionHandler;
import de.melledor.spo.hunting.connectivity.helpers.menagers.HuntingWifiManager;

import javax.inject.Provider;

public final class DataModule_ProvidesHuntingWifiManagerFactory
    implements Factory {
  public final DataModule module;

  public final Provider<Context> contextProvider;

  public final Provider<WifiManager> wifiManagerProvider;

  public final Provider<ConnectivityManager> connectivityManagerProvider;

  public final Provider<IWifiConnectionHandler> wifiConnectionHandlerProvider;

  public DataModule_ProvidesHuntingWifiManagerFactory(DataModule module,
      Provider<Context> contextProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<IWifiConnectionHandler> wifiConnectionHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.wifiConnectionHandlerProvider = wifiConnectionHandlerProvider;
  }

  @Override
  public final Object get() {
    // All four dependencies are resolved before construction, in the same order the
    // HuntingWifiManager constructor takes them.
    Context context = contextProvider.get();
    WifiManager wifiManager = wifiManagerProvider.get();
    ConnectivityManager connectivityManager = connectivityManagerProvider.get();
    IWifiConnectionHandler wifiConnectionHandler = wifiConnectionHandlerProvider.get();
    // The handler argument is an IWifiConnectionHandler, which is the kind of object the
    // version-dependent handler factory in this package creates.
    return new HuntingWifiManager(context, wifiManager, connectivityManager, wifiConnectionHandler);
  }
}
