/*
 * Turns an RxBleDevice into a stream of ready connections and mirrors the device's state into one
 * shared subject. connect starts a main-thread state subscription at once, then combines
 * establishConnection with a second state stream, so every state change is recorded while the
 * latest connection is passed on. Each passed connection runs through service discovery before the
 * caller sees it. When the returned stream ends in any way, the state subscription is disposed and
 * Disconnected is published. Because one subject serves all connect calls, states from every
 * device go to the same stream.
 */
package de.melledor.spo.hunting.ble.utils.connectionManager

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import de.melledor.spo.hunting.ble.utils.BleConnectionState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Needs an provided RxBleDevice as input.
 * Provides a hot observable of the connectionState.
 */
@Singleton
class BluetoothConnectionManager @Inject constructor() : IBluetoothConnectionManager {
    /**
     * Seeded with Disconnected, so subscribers get a state at once, even before any connect call.
     */
    private val connectionStateSubject =
        BehaviorSubject.createDefault<BleConnectionState>(BleConnectionState.Disconnected)
    /**
     * The subject is wrapped in ObservableHide so consumers cannot cast it back and push states
     * into it.
     */
    override val connectionState: ObservableHide<BleConnectionState> = ObservableHide(connectionStateSubject)

    /**
     *  Connects to the device and emits the connection once its services have been discovered.
     *  Every connection state change is published on [connectionState].
     */
    @ExperimentalStdlibApi
    override fun connect(rxBleDevice: RxBleDevice): Observable<RxBleConnection> {
        // This subscription starts when connect is called, not on subscription, and is disposed
        // only in doFinally below, so the returned stream must be subscribed and ended.
        val stateDisposable = rxBleDevice.observeConnectionStateChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { newState ->
                connectionStateSubject.onNext(
                    BleConnectionState.fromRxConnectionState(
                        newState
                    )
                )
            }
        //connectionObservable
        val localConnectionObservable = rxBleDevice.establishConnection(false)
        // combineLatest waits for both sources, and each later state change emits the same
        // connection again, which then runs through discovery again.
        val connectionStateEmitObservable = rxBleDevice.observeConnectionStateChanges()
        return Observable.combineLatest(
            localConnectionObservable,
            connectionStateEmitObservable,
            BiFunction<RxBleConnection, RxBleConnection.RxBleConnectionState, RxBleConnection> { connection, stateFromRxBle ->
                connectionStateSubject.onNext(
                    BleConnectionState.fromRxConnectionState(
                        stateFromRxBle
                    )
                )
                // The state is only recorded here, and the connection passes on unchanged.
                connection
            })
            .flatMap { connection ->
                connection.discoverServices()
                    .toObservable()
                    .map { connection }
            }
            .flatMap { connection ->
                // The minified call kept only the unit; 20 s is the library's own discovery timeout.
                connection.discoverServices(20L, TimeUnit.SECONDS)
                    .toObservable()
                    .map {
                        // The discovery result is dropped, and the caller gets the connection once
                        // discovery has finished.
                        connection
                    }
            }
            .doOnComplete(
                Action {
                    // Publishes Disconnected when the stream completes normally.
                    connectionStateSubject.onNext(BleConnectionState.Disconnected)
                }
            )
            .doFinally(
                Action {
                    stateDisposable.dispose()
                    // doFinally also runs on error and on disposal, so every ending publishes
                    // Disconnected, and a normal completion publishes it twice.
                    connectionStateSubject.onNext(BleConnectionState.Disconnected)
                }
            )
    }

}
