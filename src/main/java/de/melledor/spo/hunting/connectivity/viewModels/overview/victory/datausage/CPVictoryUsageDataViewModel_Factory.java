/*
 * Creates a CPVictoryUsageDataViewModel for Dagger from five providers: the Victory root view
 * model, the connected-product service, the usage-data service, the legacy Bluetooth transmitter
 * and global settings. The constructor only stores the providers. get() resolves each one at
 * request time and hands the results, in constructor order, to a new view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.victory.datausage;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryRootViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.ICPUsageDataService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothTransmiter;

import javax.inject.Provider;

public final class CPVictoryUsageDataViewModel_Factory implements Factory {
    public final Provider<CPOverviewVictoryRootViewModel> rootProvider;

    public final Provider<IConnectedProductService> connectedProductServiceProvider;

    public final Provider<ICPUsageDataService> usageDataServiceProvider;

    /**
     * Holds the same ILegacyBluetoothTransmiter type that the other Victory factories store as
     * bluetoothProvider.
     */
    public final Provider<ILegacyBluetoothTransmiter> btManagerProvider;

    public final Provider<IGlobalSettings> globalSettingsProvider;

    public CPVictoryUsageDataViewModel_Factory(
            Provider<CPOverviewVictoryRootViewModel> rootProvider,
            Provider<IConnectedProductService> connectedProductServiceProvider,
            Provider<ICPUsageDataService> usageDataServiceProvider,
            Provider<ILegacyBluetoothTransmiter> btManagerProvider,
            Provider<IGlobalSettings> globalSettingsProvider) {
        this.rootProvider = rootProvider;
        this.connectedProductServiceProvider = connectedProductServiceProvider;
        this.usageDataServiceProvider = usageDataServiceProvider;
        this.btManagerProvider = btManagerProvider;
        this.globalSettingsProvider = globalSettingsProvider;
    }

    @Override
    public final Object get() {
        // If any provider throws while resolving, no view model is created and the exception
        // reaches the caller of get().
        return new CPVictoryUsageDataViewModel(
                rootProvider.get(),
                connectedProductServiceProvider.get(),
                usageDataServiceProvider.get(),
                btManagerProvider.get(),
                globalSettingsProvider.get());
    }
}
