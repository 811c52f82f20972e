/*
 * Supplies the Android ConnectivityManager system service, looked up from the application context
 * of the injected Context. A null lookup result makes get() fail instead of injecting null.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesConnectivityManagerFactory
    implements Factory<ConnectivityManager> {
  public final DataModule module;

  public final Provider<Context> contextProvider;

  public DataModule_ProvidesConnectivityManagerFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final ConnectivityManager get() {
    Context context = contextProvider.get();
    // The application context is used, so the lookup does not depend on the lifetime of the
    // Context the provider hands out; "connectivity" is the platform's connectivity service name.
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
        .getSystemService("connectivity");
    // Throws a NullPointerException if the system service is unavailable, so consumers never
    // receive null.
    Preconditions.checkNotNullFromProvides(connectivityManager);
    return connectivityManager;
  }
}
