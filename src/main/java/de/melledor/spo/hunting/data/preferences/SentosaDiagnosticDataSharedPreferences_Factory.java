/*
 * Dagger factory: each get() reads the Context from appContextProvider at call time and constructs
 * a new SentosaDiagnosticDataSharedPreferences, so every call returns a separate instance.
 */
package de.melledor.spo.hunting.data.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SentosaDiagnosticDataSharedPreferences_Factory implements Factory<SentosaDiagnosticDataSharedPreferences> {
  public final Provider<Context> appContextProvider;

  public SentosaDiagnosticDataSharedPreferences_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SentosaDiagnosticDataSharedPreferences get() {
    return new SentosaDiagnosticDataSharedPreferences(appContextProvider.get());
  }
}
