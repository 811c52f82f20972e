/*
 * Declares a Dagger subcomponent that member-injects a CPOverviewDti4Fragment. Bindings it owns
 * under @NestedTwiceFragmentScope are cached per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.CPOverviewDti4Fragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * An empty module that only encloses the subcomponent declared below.
 */
@Module
public abstract class CPOverviewDti4Injectors_CPOverviewDti4Fragment {
  /**
   * The subcomponent that injects <code>CPOverviewDti4Fragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPOverviewDti4FragmentSubcomponent extends AndroidInjector<CPOverviewDti4Fragment> {
    /**
     * create(CPOverviewDti4Fragment) binds that fragment so dependencies resolved here can receive
     * it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPOverviewDti4Fragment> {}
  }
}
