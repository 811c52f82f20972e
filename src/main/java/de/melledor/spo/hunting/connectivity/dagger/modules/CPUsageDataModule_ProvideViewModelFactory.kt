/*
 * Supplies the view model for the Victory usage data screen. It combines a
 * CPOverviewVictoryRootViewModel from a plain provider with four services. Those four come from
 * the specific data, bluetooth and settings factory classes named in the constructor. get()
 * fetches all five values in constructor order and builds a new CPVictoryUsageDataViewModel on
 * every call, with nothing cached here.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.datausage.CPVictoryUsageDataViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.ICPUsageDataService
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothTransmiter
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesUsageDataCachedFactory
import de.melledor.spo.hunting.shared.dagger.modules.LegacyBluetoothModule_ProvidesBluetoothTransmiterFactory
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideGlobalSettingsFactory

import javax.inject.Provider

public class CPUsageDataModule_ProvideViewModelFactory : Factory<CPVictoryUsageDataViewModel> {
    @JvmField
    public val module: CPUsageDataModule

    @JvmField
    public val victoryRootViewModelProvider: Provider<CPOverviewVictoryRootViewModel>

    @JvmField
    public val connectedProductServiceProvider: Provider<IConnectedProductService>

    @JvmField
    public val usageDataServiceProvider: Provider<ICPUsageDataService>

    @JvmField
    public val bluetoothTransmiterProvider: Provider<ILegacyBluetoothTransmiter>

    @JvmField
    public val globalSettingsProvider: Provider<IGlobalSettings>

    /**
     * Only the Victory root view model arrives as a generic Provider. The other four are fixed to
     * particular factory classes, so supplying a different implementation for them means changing
     * this signature.
     */
    public constructor(
        module: CPUsageDataModule,
        victoryRootViewModelProvider: Provider<CPOverviewVictoryRootViewModel>,
        connectedProductServiceProvider: DataModule_ProvidesCachedConnFactory,
        usageDataServiceProvider: DataModule_ProvidesUsageDataCachedFactory,
        bluetoothTransmiterProvider: LegacyBluetoothModule_ProvidesBluetoothTransmiterFactory,
        globalSettingsProvider: SettingsModule_ProvideGlobalSettingsFactory
    ) {
        this.module = module
        this.victoryRootViewModelProvider = victoryRootViewModelProvider
        this.connectedProductServiceProvider = connectedProductServiceProvider
        this.usageDataServiceProvider = usageDataServiceProvider
        this.bluetoothTransmiterProvider = bluetoothTransmiterProvider
        this.globalSettingsProvider = globalSettingsProvider
    }

    /**
     * The five values are passed positionally, so their order must follow the
     * CPVictoryUsageDataViewModel constructor: root view model, connected product service, usage
     * data service, transmitter, global settings.
     */
    public override fun `get`(): CPVictoryUsageDataViewModel = CPVictoryUsageDataViewModel(
            victoryRootViewModelProvider.get(), connectedProductServiceProvider.get(),
            usageDataServiceProvider.get(), bluetoothTransmiterProvider.get(),
            globalSettingsProvider.get())
}
