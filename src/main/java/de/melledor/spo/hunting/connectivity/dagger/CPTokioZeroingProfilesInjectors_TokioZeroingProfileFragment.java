/*
 * A Dagger module that holds the Android-injector subcomponent used to inject
 * CPTokioZeroingProfileFragment.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.profile.CPTokioZeroingProfileFragment;

@Module
public abstract class CPTokioZeroingProfilesInjectors_TokioZeroingProfileFragment {
  @Subcomponent
  public interface CPTokioZeroingProfileFragmentSubcomponent extends AndroidInjector<CPTokioZeroingProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPTokioZeroingProfileFragment> {}
  }
}
