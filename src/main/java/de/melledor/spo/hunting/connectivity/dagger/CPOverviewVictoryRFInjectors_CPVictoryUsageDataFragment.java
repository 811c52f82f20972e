/*
 * Declares a Dagger subcomponent that injects CPVictoryUsageDataFragment. It names no modules, so
 * besides the fragment itself it resolves only parent bindings and @Inject constructors.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.victory.datausage.CPVictoryUsageDataFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class CPOverviewVictoryRFInjectors_CPVictoryUsageDataFragment {
  /**
   * The subcomponent that injects <code>CPVictoryUsageDataFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPVictoryUsageDataFragmentSubcomponent extends AndroidInjector<CPVictoryUsageDataFragment> {
    /**
     * Dagger implements this factory. Each create(fragment) call builds a new subcomponent, so
     * bindings scoped with NestedTwiceFragmentScope are cached once per call, and no ancestor
     * component may carry that same scope.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPVictoryUsageDataFragment> {}
  }
}
