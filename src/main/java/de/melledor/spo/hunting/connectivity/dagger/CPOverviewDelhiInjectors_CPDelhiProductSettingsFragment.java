/*
 * Declares a Dagger subcomponent that member-injects a CPDelhiProductSettingsFragment. Bindings it
 * owns under @NestedTwiceFragmentScope are created once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiProductSettingsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * Declares no provision methods. Dagger rejects the subcomponent if an ancestor shares its scope.
 */
@Module
public abstract class CPOverviewDelhiInjectors_CPDelhiProductSettingsFragment {
  /**
   * The subcomponent that injects <code>CPDelhiProductSettingsFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDelhiProductSettingsFragmentSubcomponent extends AndroidInjector<CPDelhiProductSettingsFragment> {
    /**
     * Each create call builds a new subcomponent in which the given fragment is bound.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDelhiProductSettingsFragment> {}
  }
}
