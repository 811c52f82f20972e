/*
 * Holds the subcomponent that injects CPShanghaiZeroingProfilesRenameFragment; the module has no
 * binding methods of its own. NestedThriceFragmentScope on the subcomponent keeps each binding of
 * that scope as one instance per subcomponent, shared by whatever that injection requests.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.rename.CPShanghaiZeroingProfilesRenameFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

/**
 * Abstract and empty, so it is never instantiated and only nests the subcomponent.
 */
@Module
public abstract class CPShanghaiZeroingProfilesInjectors_CPShanghaiZeroingProfilesRenameFragment {
  /**
   * The subcomponent that injects <code>CPShanghaiZeroingProfilesRenameFragment</code>.
   */
  @NestedThriceFragmentScope
  @Subcomponent
  public interface CPShanghaiZeroingProfilesRenameFragmentSubcomponent extends AndroidInjector<CPShanghaiZeroingProfilesRenameFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPShanghaiZeroingProfilesRenameFragment> {}
  }
}
