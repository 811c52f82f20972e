/*
 * A Dagger factory that builds a BluetoothController from a scanner and a connection manager. It
 * holds providers rather than instances, so both dependencies are resolved anew on each get call.
 * Whether they are fresh or shared objects depends on how those providers are bound.
 */
package de.melledor.spo.hunting.ble.utils.controller;

import dagger.internal.Factory;

import de.melledor.spo.hunting.ble.utils.connectionManager.IBluetoothConnectionManager;
import de.melledor.spo.hunting.ble.utils.scanner.IBluetoothScanner;

import javax.inject.Provider;

public final class BluetoothController_Factory implements Factory<BluetoothController> {
    public final Provider<IBluetoothScanner> scannerProvider;

    public final Provider<IBluetoothConnectionManager> connectionManagerProvider;

    public BluetoothController_Factory(Provider<IBluetoothScanner> scannerProvider,
                                       Provider<IBluetoothConnectionManager> connectionManagerProvider) {
        this.scannerProvider = scannerProvider;
        this.connectionManagerProvider = connectionManagerProvider;
    }

    @Override
    public BluetoothController get() {
        // The scanner is requested before the connection manager, matching the constructor's
        // argument order.
        return new BluetoothController(scannerProvider.get(), connectionManagerProvider.get());
    }
}
