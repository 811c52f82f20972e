/*
 * Builds a CPVictoryResultDisplayViewModel when the result display is opened from device settings.
 * It reaches the overview root model through the device settings root view model rather than
 * injecting it directly.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.resultdisplay.CPVictoryResultDisplayViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.settings.CPVictoryDeviceSettingsRootViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory

import javax.inject.Provider

class CPResultDisplayDeviceSettingsModule_ProvideViewModelWithDeviceSettingsRootFactory(
    val module: CPResultDisplayDeviceSettingsModule,
    val rootModelProvider: Provider<CPVictoryDeviceSettingsRootViewModel>,
    serviceFactory: DataModule_ProvidesCachedConnFactory
) : Factory<CPVictoryResultDisplayViewModel> {

    val serviceProvider: Provider<IConnectedProductService> = serviceFactory

    override fun get(): CPVictoryResultDisplayViewModel {
        // The settings root model is fetched first and its overviewRoot is passed on. The result
        // display is therefore tied to the same overview root that the settings model holds, for
        // example the one CPDeviceSettingsRootModule_ProvideViewModelFactory passed in.
        val rootModel = rootModelProvider.get()
        val service = serviceProvider.get()
        return CPVictoryResultDisplayViewModel(rootModel.overviewRoot, service)
    }

}
