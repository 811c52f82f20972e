/*
 * Declares a Dagger subcomponent that injects the @Inject members of a CPDelhiProfileFragment.
 * Bindings it owns under @NestedTwiceFragmentScope are cached per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.profile.CPDelhiProfileFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * An empty module that exists only to enclose the subcomponent type.
 */
@Module
public abstract class CPOverviewDelhiInjectors_CPDelhiProfileFragment {
  /**
   * The subcomponent that injects <code>CPDelhiProfileFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDelhiProfileFragmentSubcomponent extends AndroidInjector<CPDelhiProfileFragment> {
    /**
     * create(CPDelhiProfileFragment) binds that fragment inside the subcomponent so that
     * dependencies can receive it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDelhiProfileFragment> {}
  }
}
