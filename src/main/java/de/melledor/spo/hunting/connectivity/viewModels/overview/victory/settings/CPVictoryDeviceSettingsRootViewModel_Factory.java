/*
 * Builds a CPVictoryDeviceSettingsRootViewModel for Dagger from the Victory overview root view
 * model, the legacy Bluetooth transmitter and the connected-product service.
 * CPVictoryDeviceSettingsViewModel_Factory requests this settings root in turn, forming a
 * two-level chain beneath the overview root.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.victory.settings;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryRootViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothTransmiter;

import javax.inject.Provider;

public final class CPVictoryDeviceSettingsRootViewModel_Factory implements Factory {
    public final Provider<CPOverviewVictoryRootViewModel> overviewRootProvider;

    public final Provider<ILegacyBluetoothTransmiter> bluetoothProvider;

    public final Provider<IConnectedProductService> serviceProvider;

    public CPVictoryDeviceSettingsRootViewModel_Factory(
            Provider<CPOverviewVictoryRootViewModel> overviewRootProvider,
            Provider<ILegacyBluetoothTransmiter> bluetoothProvider,
            Provider<IConnectedProductService> serviceProvider) {
        this.overviewRootProvider = overviewRootProvider;
        this.bluetoothProvider = bluetoothProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        // Providers are resolved in argument order on every call, producing a new settings root
        // each time.
        return new CPVictoryDeviceSettingsRootViewModel(
                overviewRootProvider.get(),
                bluetoothProvider.get(),
                serviceProvider.get());
    }
}
