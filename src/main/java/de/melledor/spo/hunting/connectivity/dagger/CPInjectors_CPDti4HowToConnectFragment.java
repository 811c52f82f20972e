/*
 * Provides a Dagger Android subcomponent that injects CPDti4HowToConnectFragment, so bindings
 * marked NestedFragmentScope are shared within each subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPDti4HowToConnectFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

/**
 * Only the nested subcomponent lives in this module, which declares no bindings.
 */
@Module
public abstract class CPInjectors_CPDti4HowToConnectFragment {
  /**
   * The subcomponent that injects <code>CPDti4HowToConnectFragment</code>.
   */
  @NestedFragmentScope
  @Subcomponent
  public interface CPDti4HowToConnectFragmentSubcomponent extends AndroidInjector<CPDti4HowToConnectFragment> {
    /**
     * create takes the fragment instance and binds it inside the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDti4HowToConnectFragment> {}
  }
}
