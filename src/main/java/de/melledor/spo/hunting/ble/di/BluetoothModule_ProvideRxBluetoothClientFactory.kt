/*
 * A Dagger factory that builds an RxBleClient from the Context given by its provider.
 */
package de.melledor.spo.hunting.ble.di

import android.content.Context
import com.polidea.rxandroidble2.RxBleClient
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress(
        "unchecked",
        "FunctionName"
 )
class BluetoothModule_ProvideRxBluetoothClientFactory(
        private val module: BluetoothModule,
        private val contextProvider: Provider<Context>
) : Factory<RxBleClient> {

    /**
     * Each call creates a new client; Dagger's precondition throws if create returned null.
     */
    override fun get(): RxBleClient {
        val client = RxBleClient.create(contextProvider.get())
        Preconditions.checkNotNullFromProvides(client)
        return client
    }
}
