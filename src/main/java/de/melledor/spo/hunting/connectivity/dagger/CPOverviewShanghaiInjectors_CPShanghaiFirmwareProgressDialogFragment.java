/*
 * Declares a Dagger subcomponent that injects the @Inject members of a
 * CPShanghaiFirmwareProgressDialogFragment. Bindings it owns under @NestedTwiceFragmentScope are
 * cached per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiFirmwareProgressDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * The module declares no provision methods and only encloses the subcomponent type.
 */
@Module
public abstract class CPOverviewShanghaiInjectors_CPShanghaiFirmwareProgressDialogFragment {
  /**
   * The subcomponent that injects <code>CPShanghaiFirmwareProgressDialogFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPShanghaiFirmwareProgressDialogFragmentSubcomponent extends AndroidInjector<CPShanghaiFirmwareProgressDialogFragment> {
    /**
     * Inherits create(T), which binds the passed dialog fragment and returns a fresh injector for
     * it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPShanghaiFirmwareProgressDialogFragment> {}
  }
}
