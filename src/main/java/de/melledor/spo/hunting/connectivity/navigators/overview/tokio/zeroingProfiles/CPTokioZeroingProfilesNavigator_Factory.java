/*
 * Supplies CPTokioZeroingProfilesNavigator instances to Dagger by resolving the zeroing-profiles
 * fragment and the Tokio zeroing-profiles root navigator interface on every get().
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.zeroingProfiles;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesFragment;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPTokioZeroingProfilesNavigator_Factory implements Factory {
  public final Provider<CPTokioZeroingProfilesFragment> fragmentProvider;

  // The rename navigator factory in this package declares a provider of this same root navigator
  // type.
  public final Provider<ICPTokioZeroingProfilesRootNavigator> rootNavigatorProvider;

  public CPTokioZeroingProfilesNavigator_Factory(
      Provider<CPTokioZeroingProfilesFragment> fragmentProvider,
      Provider<ICPTokioZeroingProfilesRootNavigator> rootNavigatorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final Object get() {
    // The fragment goes first and the root navigator second, matching the constructor; the result
    // is returned as a raw Object.
    return new CPTokioZeroingProfilesNavigator(fragmentProvider.get(), rootNavigatorProvider.get());
  }
}
