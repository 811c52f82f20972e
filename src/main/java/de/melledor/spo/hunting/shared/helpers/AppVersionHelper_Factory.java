/*
 * Dagger factory that builds a new AppVersionHelper on every get() call, taking a PreferenceHelper
 * from the stored provider each time rather than once at construction.
 */
package de.melledor.spo.hunting.shared.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersionHelper_Factory implements Factory<AppVersionHelper> {
  public final Provider<PreferenceHelper> preferenceHelperProvider;

  public AppVersionHelper_Factory(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public AppVersionHelper get() {
    return new AppVersionHelper(preferenceHelperProvider.get());
  }
}
