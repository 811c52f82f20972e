/*
 * Builds a CPOverviewVictoryViewModel from the Victory root view model, global settings and the
 * legacy Bluetooth transmitter. All three providers are resolved each time get() is called.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.victory;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothTransmiter;

import javax.inject.Provider;

public final class CPOverviewVictoryViewModel_Factory implements Factory {
    public final Provider<CPOverviewVictoryRootViewModel> rootProvider;

    public final Provider<IGlobalSettings> globalSettingsProvider;

    public final Provider<ILegacyBluetoothTransmiter> bluetoothProvider;

    public CPOverviewVictoryViewModel_Factory(
            Provider<CPOverviewVictoryRootViewModel> rootProvider,
            Provider<IGlobalSettings> globalSettingsProvider,
            Provider<ILegacyBluetoothTransmiter> bluetoothProvider) {
        this.rootProvider = rootProvider;
        this.globalSettingsProvider = globalSettingsProvider;
        this.bluetoothProvider = bluetoothProvider;
    }

    @Override
    public final Object get() {
        // This factory calls rootProvider.get() again for every instance. Whether this view model
        // shares its root with the other Victory view models therefore depends on how the root
        // provider is scoped.
        return new CPOverviewVictoryViewModel(
                rootProvider.get(),
                globalSettingsProvider.get(),
                bluetoothProvider.get());
    }
}
