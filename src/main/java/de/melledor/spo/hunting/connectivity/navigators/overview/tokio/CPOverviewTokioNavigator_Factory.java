/*
 * Builds CPOverviewTokioNavigator instances for Dagger from the Tokio overview fragment and the
 * Tokio root navigator interface, both fetched from their providers each time get() is called.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.CPOverviewTokioFragment;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPOverviewTokioNavigator_Factory implements Factory {
  public final Provider<CPOverviewTokioFragment> fragmentProvider;

  public final Provider<ICPOverviewTokioRootNavigator> rootNavigatorProvider;

  public CPOverviewTokioNavigator_Factory(
      Provider<CPOverviewTokioFragment> fragmentProvider,
      Provider<ICPOverviewTokioRootNavigator> rootNavigatorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final Object get() {
    // Each call builds a fresh navigator; because the Factory is raw, the caller sees Object and
    // must cast it.
    return new CPOverviewTokioNavigator(fragmentProvider.get(), rootNavigatorProvider.get());
  }
}
