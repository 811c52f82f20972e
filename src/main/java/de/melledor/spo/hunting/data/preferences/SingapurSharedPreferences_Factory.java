/*
 * Dagger factory that creates a new SingapurSharedPreferences from the app Context on each get; no
 * instance is kept, so any sharing depends on scoping applied around it.
 */
package de.melledor.spo.hunting.data.preferences;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory;

import javax.inject.Provider;

public final class SingapurSharedPreferences_Factory implements Factory<SingapurSharedPreferences> {
  public final Provider<Context> contextProvider;

  public SingapurSharedPreferences_Factory(AppModule_AppContextFactory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final SingapurSharedPreferences get() {
    return new SingapurSharedPreferences(contextProvider.get());
  }
}
