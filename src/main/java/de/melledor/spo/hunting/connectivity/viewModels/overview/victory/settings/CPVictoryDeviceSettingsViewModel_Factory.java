/*
 * Creates a CPVictoryDeviceSettingsViewModel for Dagger. It attaches the view model to the
 * device-settings root view model rather than the overview root, and also passes the legacy
 * Bluetooth transmitter and the connected-product service.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.victory.settings;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothTransmiter;

import javax.inject.Provider;

public final class CPVictoryDeviceSettingsViewModel_Factory implements Factory {
    public final Provider<CPVictoryDeviceSettingsRootViewModel> rootProvider;

    public final Provider<ILegacyBluetoothTransmiter> bluetoothProvider;

    public final Provider<IConnectedProductService> serviceProvider;

    public CPVictoryDeviceSettingsViewModel_Factory(
            Provider<CPVictoryDeviceSettingsRootViewModel> rootProvider,
            Provider<ILegacyBluetoothTransmiter> bluetoothProvider,
            Provider<IConnectedProductService> serviceProvider) {
        this.rootProvider = rootProvider;
        this.bluetoothProvider = bluetoothProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        // Each call resolves all three providers and builds one new view model. Whether the
        // Bluetooth and service instances are the same ones the settings root holds depends on
        // provider scope.
        return new CPVictoryDeviceSettingsViewModel(
                rootProvider.get(),
                bluetoothProvider.get(),
                serviceProvider.get());
    }
}
