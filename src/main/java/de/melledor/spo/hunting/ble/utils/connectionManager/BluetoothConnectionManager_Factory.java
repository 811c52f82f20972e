/*
 * A stateless Dagger factory whose shared INSTANCE builds a new BluetoothConnectionManager on
 * every get call.
 */
package de.melledor.spo.hunting.ble.utils.connectionManager;

import dagger.internal.Factory;

public final class BluetoothConnectionManager_Factory implements Factory<BluetoothConnectionManager> {
    public static final BluetoothConnectionManager_Factory INSTANCE = new BluetoothConnectionManager_Factory();

    @Override
    public BluetoothConnectionManager get() {
        return new BluetoothConnectionManager();
    }
}
