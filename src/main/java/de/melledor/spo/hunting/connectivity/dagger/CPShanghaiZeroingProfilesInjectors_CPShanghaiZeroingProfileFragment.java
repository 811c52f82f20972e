/*
 * Holds the subcomponent that injects CPShanghaiZeroingProfileFragment; the module has no binding
 * methods of its own. NestedThriceFragmentScope on the subcomponent keeps each binding of that
 * scope as one instance per subcomponent.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.profile.CPShanghaiZeroingProfileFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

/**
 * Abstract and empty, so it is never instantiated and only nests the subcomponent.
 */
@Module
public abstract class CPShanghaiZeroingProfilesInjectors_CPShanghaiZeroingProfileFragment {
  /**
   * The subcomponent that injects <code>CPShanghaiZeroingProfileFragment</code>.
   */
  @NestedThriceFragmentScope
  @Subcomponent
  public interface CPShanghaiZeroingProfileFragmentSubcomponent extends AndroidInjector<CPShanghaiZeroingProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPShanghaiZeroingProfileFragment> {}
  }
}
