/*
 * Builds the result-display navigator used under device settings, from the device settings root
 * navigator and the result display fragment.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.victory.resultdisplay.CPVictoryResultDisplayDeviceSettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.resultdisplay.IVictoryResultDisplayWithDeviceSettingsRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.settings.ICPVictoryDeviceSettingsRootNavigator

import javax.inject.Provider

class CPResultDisplayDeviceSettingsModule_ProviderNavigatorFactory(
    val module: CPResultDisplayDeviceSettingsModule,
    val navigatorProvider: Provider<ICPVictoryDeviceSettingsRootNavigator>,
    fragmentFactory: InstanceFactory<CPVictoryResultDisplayDeviceSettingsFragment>
) : Factory<IVictoryResultDisplayWithDeviceSettingsRootNavigator> {

    val fragmentProvider: Provider<CPVictoryResultDisplayDeviceSettingsFragment> = fragmentFactory

    /**
     * The arguments are the parent navigator first and then the fixed fragment instance, and a new
     * navigator is built on each call.
     */
    override fun get(): IVictoryResultDisplayWithDeviceSettingsRootNavigator {
        return IVictoryResultDisplayWithDeviceSettingsRootNavigator(navigatorProvider.get(), fragmentProvider.get())
    }

}
