/*
 * Builds CPDataSingapurNavigator instances for Dagger from the concrete
 * CPOverviewSingapurRootNavigator, fetched from its provider on every get().
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPDataSingapurNavigator_Factory implements Factory {
  public final Provider<CPOverviewSingapurRootNavigator> rootNavigatorProvider;

  // This factory depends on the concrete root navigator class, not on the ICP interface that the
  // overview navigator factory uses.
  public CPDataSingapurNavigator_Factory(
      Provider<CPOverviewSingapurRootNavigator> rootNavigatorProvider) {
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final Object get() {
    return new CPDataSingapurNavigator(rootNavigatorProvider.get());
  }
}
