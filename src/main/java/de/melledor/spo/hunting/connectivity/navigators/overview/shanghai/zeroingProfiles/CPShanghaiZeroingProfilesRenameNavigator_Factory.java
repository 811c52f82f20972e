/*
 * Creates CPShanghaiZeroingProfilesRenameNavigator instances for Dagger, pairing the rename
 * fragment with the Shanghai zeroing-profiles root navigator. Both providers are queried afresh on
 * every get().
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.zeroingProfiles;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.rename.CPShanghaiZeroingProfilesRenameFragment;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPShanghaiZeroingProfilesRenameNavigator_Factory implements Factory {
  public final Provider<CPShanghaiZeroingProfilesRenameFragment> fragmentProvider;

  public final Provider<ICPShanghaiZeroingProfilesRootNavigator> rootNavigatorProvider;

  public CPShanghaiZeroingProfilesRenameNavigator_Factory(
      Provider<CPShanghaiZeroingProfilesRenameFragment> fragmentProvider,
      Provider<ICPShanghaiZeroingProfilesRootNavigator> rootNavigatorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final Object get() {
    // The fragment goes first and the root navigator second, matching the navigator constructor;
    // the result is a raw Object that the caller must cast.
    return new CPShanghaiZeroingProfilesRenameNavigator(
        fragmentProvider.get(),
        rootNavigatorProvider.get());
  }
}
