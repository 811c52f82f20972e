/*
 * Declares a Dagger Android subcomponent for CPSingapurHowToConnectFragment, so bindings marked
 * NestedFragmentScope are shared per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurHowToConnectFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

/**
 * Only the subcomponent type lives in this module, which has no bindings of its own.
 */
@Module
public abstract class CPInjectors_CPSingapurHowToConnectFragment {
  /**
   * The subcomponent that injects <code>CPSingapurHowToConnectFragment</code>.
   */
  @NestedFragmentScope
  @Subcomponent
  public interface CPSingapurHowToConnectFragmentSubcomponent extends AndroidInjector<CPSingapurHowToConnectFragment> {
    /**
     * Dagger hands the fragment to create, which binds it inside the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSingapurHowToConnectFragment> {}
  }
}
