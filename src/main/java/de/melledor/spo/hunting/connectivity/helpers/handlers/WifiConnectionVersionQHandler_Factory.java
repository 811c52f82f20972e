/*
 * Creates a WifiConnectionVersionQHandler around the ConnectivityManager from the stored provider;
 * each get returns a new handler.
 */
package de.melledor.spo.hunting.connectivity.helpers.handlers;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiConnectionVersionQHandler_Factory implements Factory {
  public final Provider<ConnectivityManager> connectivityManagerProvider;

  public WifiConnectionVersionQHandler_Factory(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public final Object get() {
    // Returned as Object because this Factory has no type argument.
    return new WifiConnectionVersionQHandler(connectivityManagerProvider.get());
  }
}
