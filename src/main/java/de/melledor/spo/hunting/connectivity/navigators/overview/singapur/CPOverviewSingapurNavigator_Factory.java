/*
 * Supplies CPOverviewSingapurNavigator objects to Dagger, each constructed from the overview
 * fragment and the Singapur root navigator interface obtained when get() runs.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.CPOverviewSingapurFragment;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPOverviewSingapurNavigator_Factory implements Factory {
  public final Provider<CPOverviewSingapurFragment> fragmentProvider;

  public final Provider<ICPOverviewSingapurRootNavigator> rootNavigatorProvider;

  public CPOverviewSingapurNavigator_Factory(
      Provider<CPOverviewSingapurFragment> fragmentProvider,
      Provider<ICPOverviewSingapurRootNavigator> rootNavigatorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final Object get() {
    // The argument order is fragment, then root navigator; a new navigator is built on each call
    // and returned as a raw Object.
    return new CPOverviewSingapurNavigator(fragmentProvider.get(), rootNavigatorProvider.get());
  }
}
