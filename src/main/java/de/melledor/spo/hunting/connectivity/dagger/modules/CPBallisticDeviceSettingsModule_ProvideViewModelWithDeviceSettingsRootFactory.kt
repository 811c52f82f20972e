/*
 * Builds a new CPVictoryBallisticViewModel for the device-settings branch. It pulls a
 * device-settings root view model and a connected-product service from their providers, then hands
 * the root's overviewRoot to the view model instead of the settings root itself.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.ballistic.CPVictoryBallisticViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.settings.CPVictoryDeviceSettingsRootViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import javax.inject.Provider

class CPBallisticDeviceSettingsModule_ProvideViewModelWithDeviceSettingsRootFactory(
    val module: CPBallisticDeviceSettingsModule,
    val rootModelProvider: Provider<CPVictoryDeviceSettingsRootViewModel>,
    val serviceProvider: Provider<IConnectedProductService>
) : Factory<CPVictoryBallisticViewModel> {

    /**
     * Creates a fresh view model on every call, and asks both providers again each time. Whether
     * two results share a root or service depends on how those providers are scoped.
     */
    override fun get(): CPVictoryBallisticViewModel {
        val rootModel = rootModelProvider.get()
        val service = serviceProvider.get()
        // Unlike the overview-root factory, which passes its root directly, this passes
        // rootModel.overviewRoot.
        return CPVictoryBallisticViewModel(rootModel.overviewRoot, service)
    }
}
