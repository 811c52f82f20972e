/*
 * Injects CPTokioManualConnectDialogFragment through its own Dagger Android subcomponent, so
 * bindings marked NestedFragmentScope are shared per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPTokioManualConnectDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

/**
 * The module only wraps the subcomponent type and provides nothing itself.
 */
@Module
public abstract class CPDialogsInjectors_CPTokioManualConnectDialogFragment {
  /**
   * The subcomponent that injects <code>CPTokioManualConnectDialogFragment</code>.
   */
  @NestedFragmentScope
  @Subcomponent
  public interface CPTokioManualConnectDialogFragmentSubcomponent extends AndroidInjector<CPTokioManualConnectDialogFragment> {
    /**
     * create receives the fragment instance, which is then available as a binding in the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPTokioManualConnectDialogFragment> {}
  }
}
