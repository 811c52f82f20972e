/*
 * Creates CPDataTokioNavigator objects for Dagger around the concrete CPOverviewTokioRootNavigator
 * imported from the parent tokio package.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.dataScreen;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.CPOverviewTokioRootNavigator;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPDataTokioNavigator_Factory implements Factory {
  public final Provider<CPOverviewTokioRootNavigator> rootNavigatorProvider;

  public CPDataTokioNavigator_Factory(Provider<CPOverviewTokioRootNavigator> rootNavigatorProvider) {
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  // The root navigator is resolved on each call, so the data navigator gets whatever instance that
  // provider's scoping yields.
  @Override
  public final Object get() {
    return new CPDataTokioNavigator(rootNavigatorProvider.get());
  }
}
