/*
 * Builds a CPOverviewVictoryViewModel that sits under the shared CPOverviewVictoryRootViewModel
 * and also gets global settings and the legacy Bluetooth transmitter. The concrete settings and
 * transmitter factories are narrowed to Provider fields, which get() reads in constructor order.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothTransmiter
import de.melledor.spo.hunting.shared.dagger.modules.LegacyBluetoothModule_ProvidesBluetoothTransmiterFactory
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideGlobalSettingsFactory

import javax.inject.Provider

class CPOverviewVictoryModule_ProvideViewModelFactory(
    val module: CPOverviewVictoryModule,
    val rootModelProvider: Provider<CPOverviewVictoryRootViewModel>,
    globalSettingsFactory: SettingsModule_ProvideGlobalSettingsFactory,
    transmiterFactory: LegacyBluetoothModule_ProvidesBluetoothTransmiterFactory
) : Factory<CPOverviewVictoryViewModel> {

    val globalSettingsProvider: Provider<IGlobalSettings> = globalSettingsFactory
    val transmiterProvider: Provider<ILegacyBluetoothTransmiter> = transmiterFactory

    override fun get(): CPOverviewVictoryViewModel {
        // The root view model comes from an injected provider rather than being built here. A
        // child model shares a root only when that provider returns the same instance each time.
        return CPOverviewVictoryViewModel(
            rootModelProvider.get(),
            globalSettingsProvider.get(),
            transmiterProvider.get()
        )
    }

}
