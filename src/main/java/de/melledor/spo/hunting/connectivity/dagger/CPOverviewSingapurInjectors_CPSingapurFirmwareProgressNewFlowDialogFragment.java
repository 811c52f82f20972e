/*
 * Declares a Dagger subcomponent that injects CPSingapurFirmwareProgressNewFlowDialogFragment. It
 * names no modules, so besides the dialog itself it resolves only parent bindings and @Inject
 * constructors.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurFirmwareProgressNewFlowDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class CPOverviewSingapurInjectors_CPSingapurFirmwareProgressNewFlowDialogFragment {
  /**
   * The subcomponent that injects <code>CPSingapurFirmwareProgressNewFlowDialogFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPSingapurFirmwareProgressNewFlowDialogFragmentSubcomponent extends AndroidInjector<CPSingapurFirmwareProgressNewFlowDialogFragment> {
    /**
     * Each create(dialog) call on this Dagger-implemented factory yields a separate injector, so
     * bindings scoped with NestedTwiceFragmentScope live once per call. The scope must differ from
     * every ancestor's scope.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSingapurFirmwareProgressNewFlowDialogFragment> {}
  }
}
