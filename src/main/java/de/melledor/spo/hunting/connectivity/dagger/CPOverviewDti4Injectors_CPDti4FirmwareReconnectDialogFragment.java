/*
 * Declares a Dagger subcomponent that member-injects a CPDti4FirmwareReconnectDialogFragment.
 * Bindings it owns marked @NestedTwiceFragmentScope are created once per subcomponent instance.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.dialogs.CPDti4FirmwareReconnectDialogFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

/**
 * The module declares no provision methods and only encloses the subcomponent below.
 */
@Module
public abstract class CPOverviewDti4Injectors_CPDti4FirmwareReconnectDialogFragment {
  /**
   * The subcomponent that injects <code>CPDti4FirmwareReconnectDialogFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPDti4FirmwareReconnectDialogFragmentSubcomponent extends AndroidInjector<CPDti4FirmwareReconnectDialogFragment> {
    /**
     * Each create call yields a separate injector that holds the given dialog fragment as a bound
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPDti4FirmwareReconnectDialogFragment> {}
  }
}
