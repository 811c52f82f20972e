/*
 * Declares a Dagger subcomponent that member-injects a CPDelhiSettingsFragment. Bindings it owns
 * marked @NestedTwiceFragmentScope are shared within one subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiSettingsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * The module contributes no bindings and serves only to enclose the subcomponent.
 */
@Module
public abstract class CPOverviewDelhiInjectors_CPDelhiSettingsFragment {
  /**
   * The subcomponent that injects <code>CPDelhiSettingsFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDelhiSettingsFragmentSubcomponent extends AndroidInjector<CPDelhiSettingsFragment> {
    /**
     * create(CPDelhiSettingsFragment) binds that fragment instance in the newly built
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDelhiSettingsFragment> {}
  }
}
