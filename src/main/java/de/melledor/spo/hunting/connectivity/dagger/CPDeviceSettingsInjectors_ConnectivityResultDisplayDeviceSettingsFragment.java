/*
 * Declares the Dagger subcomponent that injects a CPVictoryResultDisplayDeviceSettingsFragment
 * through dagger.android's AndroidInjector.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.victory.resultdisplay.CPVictoryResultDisplayDeviceSettingsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@dagger.Module
public abstract class CPDeviceSettingsInjectors_ConnectivityResultDisplayDeviceSettingsFragment {
    @NestedThriceFragmentScope
    @Subcomponent
    public interface CPVictoryResultDisplayDeviceSettingsFragmentSubcomponent extends AndroidInjector<CPVictoryResultDisplayDeviceSettingsFragment> {
        /**
         * Dagger generates this factory; its create method takes the fragment and yields the
         * matching injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPVictoryResultDisplayDeviceSettingsFragment> {
        }
    }
}
