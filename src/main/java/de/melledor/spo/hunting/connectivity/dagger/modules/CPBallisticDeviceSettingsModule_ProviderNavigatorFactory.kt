/*
 * Builds a VictoryBallisticWithDeviceSettingsRootNavigator by joining the device-settings root
 * navigator with the ballistic device-settings fragment. Both come from injected providers, so the
 * navigator is tied to whichever fragment instance the fragment provider returns at call time.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.ballistic.CPVictoryBallisticDeviceSettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.ballistic.VictoryBallisticWithDeviceSettingsRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.settings.ICPVictoryDeviceSettingsRootNavigator
import javax.inject.Provider

class CPBallisticDeviceSettingsModule_ProviderNavigatorFactory(
    val module: CPBallisticDeviceSettingsModule,
    val rootNavigatorProvider: Provider<ICPVictoryDeviceSettingsRootNavigator>,
    val fragmentProvider: Provider<CPVictoryBallisticDeviceSettingsFragment>
) : Factory<VictoryBallisticWithDeviceSettingsRootNavigator> {

    /**
     * Every call resolves the root navigator first and then the fragment, and returns a new
     * navigator. Nothing is cached here, so repeated calls give distinct navigator objects.
     */
    override fun get(): VictoryBallisticWithDeviceSettingsRootNavigator {
        val rootNavigator = rootNavigatorProvider.get()
        val fragment = fragmentProvider.get()
        return VictoryBallisticWithDeviceSettingsRootNavigator(rootNavigator, fragment)
    }
}
