/*
 * Builds CPTokioZeroingProfilesRenameNavigator objects for Dagger by combining the rename fragment
 * with the Tokio zeroing-profiles root navigator. Each get() resolves both providers before
 * constructing a new navigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.zeroingProfiles;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.rename.CPTokioZeroingProfilesRenameFragment;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPTokioZeroingProfilesRenameNavigator_Factory implements Factory {
  public final Provider<CPTokioZeroingProfilesRenameFragment> fragmentProvider;

  public final Provider<ICPTokioZeroingProfilesRootNavigator> rootNavigatorProvider;

  public CPTokioZeroingProfilesRenameNavigator_Factory(
      Provider<CPTokioZeroingProfilesRenameFragment> fragmentProvider,
      Provider<ICPTokioZeroingProfilesRootNavigator> rootNavigatorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final Object get() {
    // The two values are passed in field order, fragment then root navigator; callers receive
    // Object from the raw Factory and must cast it.
    return new CPTokioZeroingProfilesRenameNavigator(
        fragmentProvider.get(),
        rootNavigatorProvider.get());
  }
}
