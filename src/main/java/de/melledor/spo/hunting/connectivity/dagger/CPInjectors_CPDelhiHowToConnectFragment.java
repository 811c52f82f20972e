/*
 * Creates a Dagger Android subcomponent for CPDelhiHowToConnectFragment, so bindings marked
 * NestedFragmentScope are shared within each subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiHowToConnectFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

/**
 * The module holds only the subcomponent declaration and provides no bindings.
 */
@Module
public abstract class CPInjectors_CPDelhiHowToConnectFragment {
  /**
   * The subcomponent that injects <code>CPDelhiHowToConnectFragment</code>.
   */
  @NestedFragmentScope
  @Subcomponent
  public interface CPDelhiHowToConnectFragmentSubcomponent extends AndroidInjector<CPDelhiHowToConnectFragment> {
    /**
     * Dagger hands the fragment to create, and the fragment is then injectable inside the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDelhiHowToConnectFragment> {}
  }
}
