/*
 * Builds the CPOverviewVictoryRootViewModel that the victory overview, device settings and result
 * display view models all receive. It needs only the connected-product service and the legacy
 * Bluetooth transmitter.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryRootViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothTransmiter
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory
import de.melledor.spo.hunting.shared.dagger.modules.LegacyBluetoothModule_ProvidesBluetoothTransmiterFactory

import javax.inject.Provider

class CPOverviewVictoryRootModule_ProvideViewModelFactory(
    val module: CPOverviewVictoryRootModule,
    serviceFactory: DataModule_ProvidesCachedConnFactory,
    transmiterFactory: LegacyBluetoothModule_ProvidesBluetoothTransmiterFactory
) : Factory<CPOverviewVictoryRootViewModel> {

    val serviceProvider: Provider<IConnectedProductService> = serviceFactory
    val transmiterProvider: Provider<ILegacyBluetoothTransmiter> = transmiterFactory

    /**
     * The service is fetched before the transmitter to match the constructor's parameter order.
     * Each call constructs a new root model.
     */
    override fun get(): CPOverviewVictoryRootViewModel {
        return CPOverviewVictoryRootViewModel(serviceProvider.get(), transmiterProvider.get())
    }

}
