/*
 * A Dagger module that holds the Android-injector subcomponent used to inject
 * CPTokioZeroingProfilesFragment.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesFragment;

@Module
public abstract class CPTokioZeroingProfilesInjectors_TokioZeroingProfilesFragment {
  @Subcomponent
  public interface CPTokioZeroingProfilesFragmentSubcomponent extends AndroidInjector<CPTokioZeroingProfilesFragment> {
    /**
     * Builds one subcomponent per fragment instance passed in, which then performs that fragment's
     * member injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPTokioZeroingProfilesFragment> {}
  }
}
