/*
 * Declares a Dagger subcomponent that fills the @Inject members of a
 * CPDelhiSaveConfigurationDialogFragment. Bindings it owns under @NestedTwiceFragmentScope are
 * created once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiSaveConfigurationDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * An abstract module with no binding methods. The nested scope must not match any ancestor
 * component's scope.
 */
@Module
public abstract class CPOverviewDelhiInjectors_CPDelhiSaveConfigurationDialogFragment {
  /**
   * The subcomponent that injects <code>CPDelhiSaveConfigurationDialogFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDelhiSaveConfigurationDialogFragmentSubcomponent extends AndroidInjector<CPDelhiSaveConfigurationDialogFragment> {
    /**
     * Each create call produces a separate subcomponent holding the given dialog fragment as a
     * binding.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDelhiSaveConfigurationDialogFragment> {}
  }
}
