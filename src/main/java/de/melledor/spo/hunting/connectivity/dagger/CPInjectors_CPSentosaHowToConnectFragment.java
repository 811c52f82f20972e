/*
 * Creates the Dagger Android subcomponent for CPSentosaHowToConnectFragment, so bindings marked
 * NestedFragmentScope are shared within each subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPSentosaHowToConnectFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

/**
 * The abstract module provides nothing itself and only wraps the subcomponent.
 */
@Module
public abstract class CPInjectors_CPSentosaHowToConnectFragment {
  /**
   * The subcomponent that injects <code>CPSentosaHowToConnectFragment</code>.
   */
  @NestedFragmentScope
  @Subcomponent
  public interface CPSentosaHowToConnectFragmentSubcomponent extends AndroidInjector<CPSentosaHowToConnectFragment> {
    /**
     * create takes the fragment instance and makes it a binding inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSentosaHowToConnectFragment> {}
  }
}
