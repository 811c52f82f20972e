/*
 * Gives CPSentosaManualConnectDialogFragment its own Dagger Android subcomponent, so bindings
 * marked NestedFragmentScope are shared only within one subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPSentosaManualConnectDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

/**
 * The abstract module declares no provider methods and only holds the nested subcomponent.
 */
@Module
public abstract class CPDialogsInjectors_CPSentosaManualConnectDialogFragment {
  /**
   * The subcomponent that injects <code>CPSentosaManualConnectDialogFragment</code>.
   */
  @NestedFragmentScope
  @Subcomponent
  public interface CPSentosaManualConnectDialogFragmentSubcomponent extends AndroidInjector<CPSentosaManualConnectDialogFragment> {
    /**
     * Dagger passes the fragment to create, making it injectable inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSentosaManualConnectDialogFragment> {}
  }
}
