/*
 * Declares a Dagger subcomponent that fills the @Inject members of a
 * CPDelhiConnectivitySettingsFragment. Bindings it owns under @NestedTwiceFragmentScope are shared
 * within one subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiConnectivitySettingsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * The abstract module declares no provision methods. It exists only to enclose the subcomponent
 * type.
 */
@Module
public abstract class CPOverviewDelhiInjectors_CPDelhiConnectivitySettingsFragment {
  /**
   * The subcomponent that injects <code>CPDelhiConnectivitySettingsFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDelhiConnectivitySettingsFragmentSubcomponent extends AndroidInjector<CPDelhiConnectivitySettingsFragment> {
    /**
     * The fragment passed to create is bound inside the subcomponent, so its dependencies can
     * request it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDelhiConnectivitySettingsFragment> {}
  }
}
