/*
 * Creates a CPOverviewVictoryRootViewModel for Dagger from a connected-product service provider
 * and a legacy Bluetooth transmitter provider. Several Victory view model factories request this
 * root view model through their own providers.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.victory;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothTransmiter;

import javax.inject.Provider;

public final class CPOverviewVictoryRootViewModel_Factory implements Factory {
    public final Provider<IConnectedProductService> serviceProvider;

    public final Provider<ILegacyBluetoothTransmiter> bluetoothProvider;

    public CPOverviewVictoryRootViewModel_Factory(
            Provider<IConnectedProductService> serviceProvider,
            Provider<ILegacyBluetoothTransmiter> bluetoothProvider) {
        this.serviceProvider = serviceProvider;
        this.bluetoothProvider = bluetoothProvider;
    }

    @Override
    public final Object get() {
        // Passes the service first and the Bluetooth transmitter second, matching the view model
        // constructor's parameter order.
        return new CPOverviewVictoryRootViewModel(serviceProvider.get(), bluetoothProvider.get());
    }
}
