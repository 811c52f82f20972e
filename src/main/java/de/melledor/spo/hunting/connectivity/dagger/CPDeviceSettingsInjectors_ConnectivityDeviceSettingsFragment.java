/*
 * Declares a Dagger AndroidInjector subcomponent for CPVictoryDeviceSettingsFragment, held inside
 * an abstract module class.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.victory.settings.CPVictoryDeviceSettingsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@dagger.Module
public abstract class CPDeviceSettingsInjectors_ConnectivityDeviceSettingsFragment {
    @NestedThriceFragmentScope
    @Subcomponent
    public interface CPVictoryDeviceSettingsFragmentSubcomponent extends AndroidInjector<CPVictoryDeviceSettingsFragment> {
        /**
         * Dagger implements this factory, building the injector from the fragment passed to
         * create.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPVictoryDeviceSettingsFragment> {
        }
    }
}
