/*
 * Declares a Dagger subcomponent that fills the @Inject members of a CPDti4SettingsFragment.
 * Bindings it owns under @NestedTwiceFragmentScope are created once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.settings.CPDti4SettingsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * The abstract module holds no binding methods and only encloses the subcomponent type.
 */
@Module
public abstract class CPOverviewDti4Injectors_CPDti4SettingsFragment {
  /**
   * The subcomponent that injects <code>CPDti4SettingsFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDti4SettingsFragmentSubcomponent extends AndroidInjector<CPDti4SettingsFragment> {
    /**
     * Each create call builds a new subcomponent with the given fragment bound inside it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDti4SettingsFragment> {}
  }
}
