/*
 * Declares a Dagger subcomponent that injects the @Inject members of a CPDataDelhiFragment. Any
 * binding it owns under @NestedTwiceFragmentScope is created once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.data.CPDataDelhiFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * Empty abstract module that only encloses the subcomponent declared below.
 */
@Module
public abstract class CPOverviewDelhiInjectors_CPDataDelhiFragment {
  /**
   * The subcomponent that injects <code>CPDataDelhiFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDataDelhiFragmentSubcomponent extends AndroidInjector<CPDataDelhiFragment> {
    /**
     * create(CPDataDelhiFragment) makes a new subcomponent in which that fragment is available as
     * a bound instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDataDelhiFragment> {}
  }
}
