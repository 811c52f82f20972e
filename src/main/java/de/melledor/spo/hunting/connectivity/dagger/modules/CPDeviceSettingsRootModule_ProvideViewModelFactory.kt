/*
 * Builds a CPVictoryDeviceSettingsRootViewModel whenever get() is called by pulling three
 * dependencies from providers: the parent CPOverviewVictoryRootViewModel, the legacy Bluetooth
 * transmitter and the connected-product service. The concrete transmitter and service factories
 * are stored as plain Provider values, so get() relies only on the Provider interface.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.settings.CPVictoryDeviceSettingsRootViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothTransmiter
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory
import de.melledor.spo.hunting.shared.dagger.modules.LegacyBluetoothModule_ProvidesBluetoothTransmiterFactory

import javax.inject.Provider

class CPDeviceSettingsRootModule_ProvideViewModelFactory(
    val module: CPDeviceSettingsRootModule,
    val rootModelProvider: Provider<CPOverviewVictoryRootViewModel>,
    transmiterFactory: LegacyBluetoothModule_ProvidesBluetoothTransmiterFactory,
    serviceFactory: DataModule_ProvidesCachedConnFactory
) : Factory<CPVictoryDeviceSettingsRootViewModel> {

    val transmiterProvider: Provider<ILegacyBluetoothTransmiter> = transmiterFactory
    val serviceProvider: Provider<IConnectedProductService> = serviceFactory

    /**
     * Providers are queried in constructor-argument order. Nothing is cached here, so whether two
     * calls share a view model depends on what the providers return.
     */
    override fun get(): CPVictoryDeviceSettingsRootViewModel {
        return CPVictoryDeviceSettingsRootViewModel(rootModelProvider.get(), transmiterProvider.get(), serviceProvider.get())
    }

}
