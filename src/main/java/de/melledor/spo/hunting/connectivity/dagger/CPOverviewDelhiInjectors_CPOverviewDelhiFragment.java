/*
 * Declares a Dagger subcomponent that injects the @Inject members of a CPOverviewDelhiFragment.
 * Scoped bindings it owns under @NestedTwiceFragmentScope are made once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.CPOverviewDelhiFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * Empty abstract module that only encloses the subcomponent type.
 */
@Module
public abstract class CPOverviewDelhiInjectors_CPOverviewDelhiFragment {
  /**
   * The subcomponent that injects <code>CPOverviewDelhiFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPOverviewDelhiFragmentSubcomponent extends AndroidInjector<CPOverviewDelhiFragment> {
    /**
     * Inherits create(T), which binds the passed fragment and returns a fresh injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPOverviewDelhiFragment> {}
  }
}
