/*
 * A Dagger factory that builds a new BluetoothScanner on each get call. It passes along whatever
 * RxBleClient the held provider returns at that moment.
 */
package de.melledor.spo.hunting.ble.utils.scanner;

import com.polidea.rxandroidble2.RxBleClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothScanner_Factory implements Factory<BluetoothScanner> {
    public final Provider<RxBleClient> clientProvider;

    public BluetoothScanner_Factory(Provider<RxBleClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public BluetoothScanner get() {
        return new BluetoothScanner(clientProvider.get());
    }
}
