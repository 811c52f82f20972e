/*
 * Declares a Dagger subcomponent that injects CPOverviewVictoryFragment. It names no modules, so
 * besides the fragment itself it resolves only parent bindings and @Inject constructors.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.victory.CPOverviewVictoryFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class CPOverviewVictoryRFInjectors_CPOverviewVictoryFragment {
  /**
   * The subcomponent that injects <code>CPOverviewVictoryFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPOverviewVictoryFragmentSubcomponent extends AndroidInjector<CPOverviewVictoryFragment> {
    /**
     * Dagger implements this factory. Each create(fragment) call builds a new subcomponent, so
     * bindings scoped with NestedTwiceFragmentScope are cached once per call, and no ancestor
     * component may carry that same scope.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPOverviewVictoryFragment> {}
  }
}
