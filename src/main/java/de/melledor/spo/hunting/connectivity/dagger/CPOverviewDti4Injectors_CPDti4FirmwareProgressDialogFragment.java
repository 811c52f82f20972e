/*
 * Declares a Dagger subcomponent that fills the @Inject members of a
 * CPDti4FirmwareProgressDialogFragment. Scoped bindings it owns under @NestedTwiceFragmentScope
 * live once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPDti4FirmwareProgressDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * Holds no bindings. Dagger rejects the subcomponent if an ancestor shares its scope.
 */
@Module
public abstract class CPOverviewDti4Injectors_CPDti4FirmwareProgressDialogFragment {
  /**
   * The subcomponent that injects <code>CPDti4FirmwareProgressDialogFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDti4FirmwareProgressDialogFragmentSubcomponent extends AndroidInjector<CPDti4FirmwareProgressDialogFragment> {
    /**
     * Inherits create(T), which binds the passed dialog fragment in a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDti4FirmwareProgressDialogFragment> {}
  }
}
