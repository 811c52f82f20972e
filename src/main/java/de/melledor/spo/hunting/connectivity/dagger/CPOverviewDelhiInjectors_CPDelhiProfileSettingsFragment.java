/*
 * Declares a Dagger subcomponent that member-injects a CPDelhiProfileSettingsFragment. Scoped
 * bindings it owns under @NestedTwiceFragmentScope live once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.profile.CPDelhiProfileSettingsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * Holds no bindings of its own and only encloses the subcomponent declared below.
 */
@Module
public abstract class CPOverviewDelhiInjectors_CPDelhiProfileSettingsFragment {
  /**
   * The subcomponent that injects <code>CPDelhiProfileSettingsFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDelhiProfileSettingsFragmentSubcomponent extends AndroidInjector<CPDelhiProfileSettingsFragment> {
    /**
     * create(T), inherited from AndroidInjector.Factory, binds the fragment instance and returns a
     * new injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDelhiProfileSettingsFragment> {}
  }
}
