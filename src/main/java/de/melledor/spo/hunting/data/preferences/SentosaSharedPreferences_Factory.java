/*
 * Each get() asks appContextProvider for a Context and wraps it in a fresh
 * SentosaSharedPreferences; nothing is cached between calls.
 */
package de.melledor.spo.hunting.data.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SentosaSharedPreferences_Factory implements Factory<SentosaSharedPreferences> {
  public final Provider<Context> appContextProvider;

  public SentosaSharedPreferences_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SentosaSharedPreferences get() {
    return new SentosaSharedPreferences(appContextProvider.get());
  }
}
