/*
 * Declares a Dagger subcomponent that member-injects a CPDelhiColorSchemeFragment. Bindings it
 * owns that are marked @NestedTwiceFragmentScope are cached per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.colors.CPDelhiColorSchemeFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class CPOverviewDelhiInjectors_CPDelhiColorSchemeFragment {
  /**
   * The subcomponent that injects <code>CPDelhiColorSchemeFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDelhiColorSchemeFragmentSubcomponent extends AndroidInjector<CPDelhiColorSchemeFragment> {
    /**
     * Each create call returns a new injector that holds the passed fragment as a binding.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDelhiColorSchemeFragment> {}
  }
}
