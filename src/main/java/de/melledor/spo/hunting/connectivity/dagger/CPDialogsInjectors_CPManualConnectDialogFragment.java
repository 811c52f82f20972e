/*
 * Creates the Dagger Android injector for CPManualConnectDialogFragment as a subcomponent, so
 * bindings marked NestedFragmentScope are shared within one subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPManualConnectDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

/**
 * Declares no bindings of its own and only holds the subcomponent type.
 */
@Module
public abstract class CPDialogsInjectors_CPManualConnectDialogFragment {
  /**
   * The subcomponent that injects <code>CPManualConnectDialogFragment</code>.
   */
  @NestedFragmentScope
  @Subcomponent
  public interface CPManualConnectDialogFragmentSubcomponent extends AndroidInjector<CPManualConnectDialogFragment> {
    /**
     * Its create method takes the fragment and binds it inside the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPManualConnectDialogFragment> {}
  }
}
