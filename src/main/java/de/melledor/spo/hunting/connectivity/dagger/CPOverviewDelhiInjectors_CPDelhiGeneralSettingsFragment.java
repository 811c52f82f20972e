/*
 * Declares a Dagger subcomponent that fills the @Inject members of a
 * CPDelhiGeneralSettingsFragment. Scoped bindings it owns under @NestedTwiceFragmentScope are kept
 * per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiGeneralSettingsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * Abstract module without bindings that only encloses the subcomponent below.
 */
@Module
public abstract class CPOverviewDelhiInjectors_CPDelhiGeneralSettingsFragment {
  /**
   * The subcomponent that injects <code>CPDelhiGeneralSettingsFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDelhiGeneralSettingsFragmentSubcomponent extends AndroidInjector<CPDelhiGeneralSettingsFragment> {
    /**
     * Inherits create(T), which binds the passed fragment as an instance and returns a fresh
     * injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDelhiGeneralSettingsFragment> {}
  }
}
