/*
 * Declares a Dagger subcomponent that fills the @Inject members of a
 * CPSentosaFirmwareProgressDialogFragment. Bindings it owns under @NestedTwiceFragmentScope are
 * cached per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPSentosaFirmwareProgressDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * The module declares no provision methods and exists only to enclose the subcomponent.
 */
@Module
public abstract class CPOverviewSentosaInjectors_CPSentosaFirmwareProgressDialogFragment {
  /**
   * The subcomponent that injects <code>CPSentosaFirmwareProgressDialogFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPSentosaFirmwareProgressDialogFragmentSubcomponent extends AndroidInjector<CPSentosaFirmwareProgressDialogFragment> {
    /**
     * Inherits create(T), which binds the passed dialog fragment and returns a separate injector
     * on each call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPSentosaFirmwareProgressDialogFragment> {}
  }
}
