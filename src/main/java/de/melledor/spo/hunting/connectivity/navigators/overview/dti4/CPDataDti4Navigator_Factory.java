/*
 * Builds a CPDataDti4Navigator for Dagger, taking its root navigator from the stored provider each
 * time get() is invoked.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPDataDti4Navigator_Factory implements Factory {
  public final Provider<CPOverviewDti4RootNavigator> rootNavigatorProvider;

  public CPDataDti4Navigator_Factory(Provider<CPOverviewDti4RootNavigator> rootNavigatorProvider) {
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  // The Factory is raw, so get() returns Object and the caller must cast it; every call constructs
  // a new navigator.
  @Override
  public final Object get() {
    return new CPDataDti4Navigator(rootNavigatorProvider.get());
  }
}
