/*
 * Builds a CPVictoryDeviceSettingsRootNavigator from the parent overview navigator and the
 * settings fragment. The fragment comes through an InstanceFactory that is stored as a plain
 * Provider.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.victory.settings.CPVictoryDeviceSettingsRootFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.ICPOverviewVictoryRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.settings.CPVictoryDeviceSettingsRootNavigator

import javax.inject.Provider

class CPDeviceSettingsRootModule_ProviderNavigatorFactory(
    val module: CPDeviceSettingsRootModule,
    val navigatorProvider: Provider<ICPOverviewVictoryRootNavigator>,
    fragmentFactory: InstanceFactory<CPVictoryDeviceSettingsRootFragment>
) : Factory<CPVictoryDeviceSettingsRootNavigator> {

    /**
     * An InstanceFactory returns the single instance it was created with, so every navigator built
     * here targets that same fragment object.
     */
    val fragmentProvider: Provider<CPVictoryDeviceSettingsRootFragment> = fragmentFactory

    override fun get(): CPVictoryDeviceSettingsRootNavigator {
        return CPVictoryDeviceSettingsRootNavigator(navigatorProvider.get(), fragmentProvider.get())
    }

}
