/*
 * Declares a Dagger subcomponent that member-injects a CPSentosaSettingsFragment. Bindings it owns
 * under @NestedTwiceFragmentScope are shared within one subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.data.CPSentosaSettingsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * The abstract module has no binding methods and serves only as the enclosing type.
 */
@Module
public abstract class CPOverviewSentosaInjectors_CPSentosaSettingsFragment {
  /**
   * The subcomponent that injects <code>CPSentosaSettingsFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPSentosaSettingsFragmentSubcomponent extends AndroidInjector<CPSentosaSettingsFragment> {
    /**
     * create(T), from AndroidInjector.Factory, binds the passed fragment in the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSentosaSettingsFragment> {}
  }
}
