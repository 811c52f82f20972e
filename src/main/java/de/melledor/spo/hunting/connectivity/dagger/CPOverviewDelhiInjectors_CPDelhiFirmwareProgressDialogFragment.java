/*
 * Declares a Dagger subcomponent that injects the @Inject members of a
 * CPDelhiFirmwareProgressDialogFragment. Bindings it owns under @NestedTwiceFragmentScope live as
 * long as the subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiFirmwareProgressDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * An empty abstract module. Dagger requires the nested scope to differ from every ancestor
 * component's scope.
 */
@Module
public abstract class CPOverviewDelhiInjectors_CPDelhiFirmwareProgressDialogFragment {
  /**
   * The subcomponent that injects <code>CPDelhiFirmwareProgressDialogFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDelhiFirmwareProgressDialogFragmentSubcomponent extends AndroidInjector<CPDelhiFirmwareProgressDialogFragment> {
    /**
     * Each create call yields a separate subcomponent holding the given dialog fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDelhiFirmwareProgressDialogFragment> {}
  }
}
