/*
 * Declares a Dagger subcomponent that member-injects a CPDelhiDisplaySettingsFragment. Scoped
 * bindings it owns under @NestedTwiceFragmentScope are made once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiDisplaySettingsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * Contributes nothing to the graph by itself; it only encloses the subcomponent.
 */
@Module
public abstract class CPOverviewDelhiInjectors_CPDelhiDisplaySettingsFragment {
  /**
   * The subcomponent that injects <code>CPDelhiDisplaySettingsFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDelhiDisplaySettingsFragmentSubcomponent extends AndroidInjector<CPDelhiDisplaySettingsFragment> {
    /**
     * create(T), inherited from AndroidInjector.Factory, binds the given fragment instance in the
     * new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDelhiDisplaySettingsFragment> {}
  }
}
