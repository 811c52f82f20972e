package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.settings.CPVictoryDeviceSettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.settings.CPVictoryDeviceSettingsNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.settings.ICPVictoryDeviceSettingsRootNavigator
import javax.inject.Provider

/**
 * Builds a CPVictoryDeviceSettingsNavigator from the device-settings root navigator and the
 * device-settings fragment. Being internal, it can only be referenced from inside the same Kotlin
 * module.
 */
internal class CPDeviceSettingsModule_ProviderNavigatorFactory(
    val module: CPDeviceSettingsModule,
    val rootNavigatorProvider: Provider<ICPVictoryDeviceSettingsRootNavigator>,
    val fragmentProvider: Provider<CPVictoryDeviceSettingsFragment>
) : Factory<CPVictoryDeviceSettingsNavigator> {

    /**
     * Each call fetches the root navigator and the fragment from their providers and wraps them in
     * a new navigator.
     */
    override fun get(): CPVictoryDeviceSettingsNavigator {
        val rootNavigator = rootNavigatorProvider.get()
        val fragment = fragmentProvider.get()
        return CPVictoryDeviceSettingsNavigator(rootNavigator, fragment)
    }
}
