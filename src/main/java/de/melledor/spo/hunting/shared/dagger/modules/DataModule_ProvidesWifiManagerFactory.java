/*
 * Supplies the system WifiManager by looking up the wifi service on the application context of the
 * injected Context. A null result fails at once instead of being injected.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesWifiManagerFactory implements Factory<WifiManager> {
  public final DataModule module;

  public final Provider<Context> contextProvider;

  public DataModule_ProvidesWifiManagerFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiManager get() {
    Context context = contextProvider.get();
    // "wifi" is the value of Context.WIFI_SERVICE; the cast throws ClassCastException if the
    // service returned is not a WifiManager.
    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
    // Throws NullPointerException when getSystemService returns null, for example on a device
    // without a wifi service.
    Preconditions.checkNotNullFromProvides(wifiManager);
    return wifiManager;
  }
}
