/*
 * Supplies Dagger with CPDataSentosaNavigator instances, each built around whatever the
 * root-navigator provider returns at the moment get() runs.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPDataSentosaNavigator_Factory implements Factory {
  public final Provider<CPOverviewSentosaRootNavigator> rootNavigatorProvider;

  public CPDataSentosaNavigator_Factory(
      Provider<CPOverviewSentosaRootNavigator> rootNavigatorProvider) {
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  // Because the Factory is raw, get() returns Object and callers cast it; the provider's value is
  // passed on without a null check.
  @Override
  public final Object get() {
    return new CPDataSentosaNavigator(rootNavigatorProvider.get());
  }
}
