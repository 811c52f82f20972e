/*
 * Dagger factory that builds a new DefaultTokioPreferences on every get call, using the Context
 * the app-context provider returns at that moment; nothing is cached here.
 */
package de.melledor.spo.hunting.data.preferences;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory;

import javax.inject.Provider;

public final class DefaultTokioPreferences_Factory implements Factory<DefaultTokioPreferences> {
  public final Provider<Context> contextProvider;

  public DefaultTokioPreferences_Factory(AppModule_AppContextFactory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final DefaultTokioPreferences get() {
    return new DefaultTokioPreferences(contextProvider.get());
  }
}
