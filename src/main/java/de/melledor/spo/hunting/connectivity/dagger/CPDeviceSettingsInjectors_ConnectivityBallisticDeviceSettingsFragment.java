/*
 * Declares the Dagger subcomponent that injects a CPVictoryBallisticDeviceSettingsFragment through
 * dagger.android's AndroidInjector.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.victory.ballistic.CPVictoryBallisticDeviceSettingsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@dagger.Module
public abstract class CPDeviceSettingsInjectors_ConnectivityBallisticDeviceSettingsFragment {
    @NestedThriceFragmentScope
    @Subcomponent
    public interface CPVictoryBallisticDeviceSettingsFragmentSubcomponent extends AndroidInjector<CPVictoryBallisticDeviceSettingsFragment> {
        /**
         * Dagger generates this factory; create accepts the fragment and returns its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPVictoryBallisticDeviceSettingsFragment> {
        }
    }
}
