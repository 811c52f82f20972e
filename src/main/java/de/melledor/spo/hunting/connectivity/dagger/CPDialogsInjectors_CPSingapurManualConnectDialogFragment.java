/*
 * Sets up a Dagger Android subcomponent that injects CPSingapurManualConnectDialogFragment, so
 * bindings marked NestedFragmentScope are shared within one subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurManualConnectDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

/**
 * The abstract module holds only the subcomponent declaration and no bindings.
 */
@Module
public abstract class CPDialogsInjectors_CPSingapurManualConnectDialogFragment {
  /**
   * The subcomponent that injects <code>CPSingapurManualConnectDialogFragment</code>.
   */
  @NestedFragmentScope
  @Subcomponent
  public interface CPSingapurManualConnectDialogFragmentSubcomponent extends AndroidInjector<CPSingapurManualConnectDialogFragment> {
    /**
     * The factory builds one subcomponent per fragment passed to create and binds that fragment
     * inside it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSingapurManualConnectDialogFragment> {}
  }
}
