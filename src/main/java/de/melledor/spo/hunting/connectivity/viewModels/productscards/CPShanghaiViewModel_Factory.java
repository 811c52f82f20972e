/*
 * Builds a CPShanghaiViewModel for Dagger from an IShanghaiBleController and a
 * BleGlobalConnectionChecker. The Delhi card view model receives the same checker type.
 */
package de.melledor.spo.hunting.connectivity.viewModels.productscards;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.bluetooth.BleGlobalConnectionChecker;
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.IShanghaiBleController;

import javax.inject.Provider;

public final class CPShanghaiViewModel_Factory implements Factory {
    public final Provider<IShanghaiBleController> bleControllerProvider;

    public final Provider<BleGlobalConnectionChecker> bleGlobalConnectionNotifierProvider;

    public CPShanghaiViewModel_Factory(
            Provider<IShanghaiBleController> bleControllerProvider,
            Provider<BleGlobalConnectionChecker> bleGlobalConnectionNotifierProvider) {
        this.bleControllerProvider = bleControllerProvider;
        this.bleGlobalConnectionNotifierProvider = bleGlobalConnectionNotifierProvider;
    }

    @Override
    public final Object get() {
        // On each call the controller is resolved before the connection checker, and a new view
        // model is returned every time.
        return new CPShanghaiViewModel(
                bleControllerProvider.get(),
                bleGlobalConnectionNotifierProvider.get());
    }
}
