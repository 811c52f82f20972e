/*
 * Declares a Dagger subcomponent that injects CPVictoryDeviceSettingsRootFragment. It names no
 * modules, so besides the fragment itself it resolves only parent bindings and @Inject
 * constructors.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.victory.settings.CPVictoryDeviceSettingsRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@Module
public abstract class CPOverviewVictoryRFInjectors_CPVictoryDeviceSettingsRootFragment {
  /**
   * The subcomponent that injects <code>CPVictoryDeviceSettingsRootFragment</code>.
   */
  @NestedTwiceFragmentScope
  @Subcomponent
  public interface CPVictoryDeviceSettingsRootFragmentSubcomponent extends AndroidInjector<CPVictoryDeviceSettingsRootFragment> {
    /**
     * Dagger implements this factory. Each create(fragment) call builds a new subcomponent, so
     * bindings scoped with NestedTwiceFragmentScope are cached once per call, and no ancestor
     * component may carry that same scope.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CPVictoryDeviceSettingsRootFragment> {}
  }
}
