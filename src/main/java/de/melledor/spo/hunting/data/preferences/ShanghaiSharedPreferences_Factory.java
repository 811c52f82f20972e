/*
 * Dagger factory whose get() builds a new ShanghaiSharedPreferences from whatever Context
 * appContextProvider returns at that moment, with no caching.
 */
package de.melledor.spo.hunting.data.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShanghaiSharedPreferences_Factory implements Factory<ShanghaiSharedPreferences> {
  public final Provider<Context> appContextProvider;

  public ShanghaiSharedPreferences_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ShanghaiSharedPreferences get() {
    return new ShanghaiSharedPreferences(appContextProvider.get());
  }
}
