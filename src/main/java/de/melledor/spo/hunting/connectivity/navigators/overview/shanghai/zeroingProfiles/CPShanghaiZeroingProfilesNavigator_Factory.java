/*
 * Builds CPShanghaiZeroingProfilesNavigator objects for Dagger. On each get() it resolves the
 * zeroing-profiles fragment and the zeroing-profiles root navigator interface, then passes them to
 * the constructor in that order.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.zeroingProfiles;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesFragment;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPShanghaiZeroingProfilesNavigator_Factory implements Factory {
  public final Provider<CPShanghaiZeroingProfilesFragment> fragmentProvider;

  // The rename navigator factory in this package takes a provider of this same root navigator
  // type.
  public final Provider<ICPShanghaiZeroingProfilesRootNavigator> rootNavigatorProvider;

  public CPShanghaiZeroingProfilesNavigator_Factory(
      Provider<CPShanghaiZeroingProfilesFragment> fragmentProvider,
      Provider<ICPShanghaiZeroingProfilesRootNavigator> rootNavigatorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final Object get() {
    // Each call constructs a new navigator; whether the fragment instance is also new depends on
    // how its provider is scoped.
    return new CPShanghaiZeroingProfilesNavigator(
        fragmentProvider.get(),
        rootNavigatorProvider.get());
  }
}
