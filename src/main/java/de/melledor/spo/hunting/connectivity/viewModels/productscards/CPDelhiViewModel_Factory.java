/*
 * Constructs a CPDelhiViewModel for Dagger, using the BleGlobalConnectionChecker taken from its
 * single provider.
 */
package de.melledor.spo.hunting.connectivity.viewModels.productscards;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.bluetooth.BleGlobalConnectionChecker;

import javax.inject.Provider;

public final class CPDelhiViewModel_Factory implements Factory {
    public final Provider<BleGlobalConnectionChecker> bleGlobalConnectionNotifierProvider;

    public CPDelhiViewModel_Factory(
            Provider<BleGlobalConnectionChecker> bleGlobalConnectionNotifierProvider) {
        this.bleGlobalConnectionNotifierProvider = bleGlobalConnectionNotifierProvider;
    }

    @Override
    public final Object get() {
        // Returns a new view model on each call, resolving the checker at that moment.
        return new CPDelhiViewModel(bleGlobalConnectionNotifierProvider.get());
    }
}
