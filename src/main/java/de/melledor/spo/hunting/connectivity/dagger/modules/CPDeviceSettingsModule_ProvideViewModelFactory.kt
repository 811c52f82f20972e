/*
 * Builds a CPVictoryDeviceSettingsViewModel from three provided dependencies: the device-settings
 * root view model, a legacy Bluetooth transmitter and the connected-product service. The root is
 * passed as is. The ballistic device-settings factory, by contrast, passes only its overviewRoot.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.settings.CPVictoryDeviceSettingsRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.settings.CPVictoryDeviceSettingsViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothTransmiter
import javax.inject.Provider

class CPDeviceSettingsModule_ProvideViewModelFactory(
    val module: CPDeviceSettingsModule,
    val rootModelProvider: Provider<CPVictoryDeviceSettingsRootViewModel>,
    val transmitterProvider: Provider<ILegacyBluetoothTransmiter>,
    val serviceProvider: Provider<IConnectedProductService>
) : Factory<CPVictoryDeviceSettingsViewModel> {

    /**
     * Resolves root, transmitter and service in that order, then constructs a new view model per
     * call. Sharing of those three objects between view models depends only on provider scoping.
     */
    override fun get(): CPVictoryDeviceSettingsViewModel {
        val rootModel = rootModelProvider.get()
        val transmiter = transmitterProvider.get()
        val service = serviceProvider.get()
        return CPVictoryDeviceSettingsViewModel(rootModel, transmiter, service)
    }
}
