/*
 * A Dagger module that holds the Android-injector subcomponent for
 * CPShanghaiZeroingProfilesFragment, so that a fragment instance can receive its @Inject members
 * from that subcomponent.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesFragment;

@Module
public abstract class CPShanghaiZeroingProfilesInjectors_ShanghaiZeroingProfilesFragment {
  @Subcomponent
  public interface CPShanghaiZeroingProfilesFragmentSubcomponent extends AndroidInjector<CPShanghaiZeroingProfilesFragment> {
    /**
     * Creates the subcomponent from the fragment instance itself, and that instance is bound
     * inside the subcomponent's graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPShanghaiZeroingProfilesFragment> {}
  }
}
