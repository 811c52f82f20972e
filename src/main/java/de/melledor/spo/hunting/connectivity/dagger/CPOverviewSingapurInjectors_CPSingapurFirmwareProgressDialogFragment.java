/*
 * Declares a Dagger subcomponent that injects CPSingapurFirmwareProgressDialogFragment. It names
 * no modules, so besides the dialog itself it resolves only parent bindings and @Inject
 * constructors.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurFirmwareProgressDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class CPOverviewSingapurInjectors_CPSingapurFirmwareProgressDialogFragment {
  /**
   * The subcomponent that injects <code>CPSingapurFirmwareProgressDialogFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPSingapurFirmwareProgressDialogFragmentSubcomponent extends AndroidInjector<CPSingapurFirmwareProgressDialogFragment> {
    /**
     * Dagger implements this factory. Each create(dialog) call builds a new subcomponent, so
     * bindings scoped with NestedTwiceFragmentScope are cached once per call, and no ancestor
     * component may carry that same scope.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSingapurFirmwareProgressDialogFragment> {}
  }
}
