/*
 * A Dagger module that holds the Android-injector subcomponent used to inject
 * CPTokioZeroingProfilesRenameFragment.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.rename.CPTokioZeroingProfilesRenameFragment;

@Module
public abstract class CPTokioZeroingProfilesInjectors_TokioZeroingProfileRenameFragment {
  @Subcomponent
  public interface CPTokioZeroingProfilesRenameFragmentSubcomponent extends AndroidInjector<CPTokioZeroingProfilesRenameFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPTokioZeroingProfilesRenameFragment> {}
  }
}
