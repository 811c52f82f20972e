/*
 * Android started service that watches Wi-Fi state for as long as it runs, with three
 * subscriptions to `observeWifiState`. One reports how long a connected product stayed connected
 * once the link drops. The other two keep Singapur and Dti4 device state synced with
 * `connectedProductsService` while one of those devices is connected. The injected fields must be
 * set in `onCreate` before any of these streams start. Every subscription is held in one
 * `CompositeDisposable`, which is disposed in `onDestroy`, and the connection prefs are cleared
 * there too.
 */
package de.melledor.spo.hunting.connectivity.service

import android.app.Service
import android.content.Intent
import android.net.NetworkInfo
import android.os.IBinder

import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.providers.IConnectionSharedPrefsProvider
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductConectionType
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.extensions.subscribeWithNext

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.Seconds

import java.util.concurrent.TimeUnit

class ConnectionStatusService : Service() {

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    @Inject
    lateinit var singapurConnectionManager: ICPSingapurConnectionManager

    @Inject
    lateinit var dti4ConnectionManager: ICPDti4ConnectionManager

    @Inject
    lateinit var tokioConnectionManager: ICPTokioConnectionManager

    @Inject
    lateinit var connectedProductsService: IConnectedProductService

    @Inject
    lateinit var wifiManager: IHuntingWifiManager

    @Inject
    lateinit var connectionSharedPrefs: IConnectionSharedPrefsProvider

    /**
     * Owns all three Wi-Fi subscriptions started in `onCreate`, so they can be disposed together
     * in `onDestroy`.
     */
    private val disposeBag = CompositeDisposable()

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        (this.application as GlobalApplication).getComponent().injectConnectionStatusService(this)

        wifiManager.stopScan()

        wifiManager.observeWifiState()
                .map {
                    // Forces the state to DISCONNECTED when the current serial number differs from
                    // the stored SSID and no product type is stored; otherwise the emitted state
                    // passes through unchanged.
                    when (singapurConnectionManager.getCurrentSerialNumber() != connectionSharedPrefs.getSsid() && connectionSharedPrefs.getProductType() == null) {
                        true -> NetworkInfo.DetailedState.DISCONNECTED
                        false -> it
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithNext {
                    if (it == NetworkInfo.DetailedState.DISCONNECTED) {
                        // Product type picks which duration event is sent; a null or unlisted type
                        // sends nothing.
                        when (connectionSharedPrefs.getProductType()) {
                            ConnectedProductConectionType.Singapur -> {
                                analyticsProvider.trackEventWithParams(ConnectedProductsEvent.SingapurConnectionDuration(connectionDurationSeconds()))
                            }

                            ConnectedProductConectionType.Havanna -> {
                                analyticsProvider.trackEventWithParams(ConnectedProductsEvent.HavannaConnectionDuration(connectionDurationSeconds()))
                            }

                            ConnectedProductConectionType.Dti4 -> {
                                analyticsProvider.trackEventWithParams(ConnectedProductsEvent.Dti4ConnectionDuration(connectionDurationSeconds()))
                            }

                            ConnectedProductConectionType.Tokio -> {
                                analyticsProvider.trackEventWithParams(ConnectedProductsEvent.TokioConnectionDuration(connectionDurationSeconds()))
                            }

                            else -> Unit
                        }

                        // Clearing the type means a later DISCONNECTED falls into the else branch,
                        // so one connection is reported at most once.
                        connectionSharedPrefs.setProductType(null)
                    }
                }
                .addToDisposeBag(disposeBag)

        wifiManager.observeWifiState()
                .flatMap {
                    // Each Wi-Fi state change re-reads the known Singapur list and maps it to the
                    // connected device's identifier, or an empty string.
                    connectedProductsService.listSingapur().map { singapurs ->
                        // SSID of the current connection if it belongs to a known Singapur device, else empty
                        val connectedSsid = singapurConnectionManager.getCurrentSerialNumber()
                        connectedSsid.takeIf { singapurs.firstOrNull { it.ssid == connectedSsid } != null } ?: ""
                    }.toObservable()
                }
                .distinctUntilChanged()
                .flatMap { connectedSsid ->
                    when {
                        // `distinctUntilChanged` above means a sync starts only when the connected
                        // device changes: emissions "A", "A", "" sync "A" once, and "" triggers
                        // nothing.
                        connectedSsid.isNotEmpty() -> {
                            // On failure, `retryWhen` resubscribes to the sync after a two-second
                            // delay for each error.
                            connectedProductsService.syncSingapurState(connectedSsid)
                                    .retryWhen { it.delay(2, TimeUnit.SECONDS) }
                                    .onErrorReturnItem(Unit)
                                    .flatMapObservable { ObservableSource<Unit> { } }
                        }

                        else -> Observable.just(Unit)
                    }
                }
                .subscribeWithNext {}
                .addToDisposeBag(disposeBag)

        // Same flow as the Singapur stream, using the Dti4 list, manager and sync call.
        wifiManager.observeWifiState().flatMap {
            connectedProductsService.listDti4().map { dti4s ->
                // SSID of the current connection if it belongs to a known Dti4 device, else empty
                val connectedSsid = dti4ConnectionManager.getCurrentSerialNumber()
                connectedSsid.takeIf { dti4s.firstOrNull { it.ssid == connectedSsid } != null } ?: ""
            }.toObservable()
        }.distinctUntilChanged().flatMap { connectedSsid ->
            when {
                connectedSsid.isNotEmpty() -> {
                    connectedProductsService.syncDti4State(connectedSsid)
                            .retryWhen { it.delay(2, TimeUnit.SECONDS) }
                            .onErrorReturnItem(Unit)
                            .flatMapObservable { ObservableSource<Unit> { } }
                }

                else -> Observable.just(Unit)
            }
        }.subscribeWithNext {  }.addToDisposeBag(disposeBag)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing stops all Wi-Fi subscriptions before the prefs are cleared, so no late
        // DISCONNECTED handler writes to them afterwards.
        disposeBag.dispose()
        connectionSharedPrefs.clear()
    }

    /**
     * Returns the whole seconds between the stored connection time and now as a string; a
     * connection stored at 10:00:00 and ended at 10:01:30 gives "90".
     */
    private fun connectionDurationSeconds(): String {
        val now = DateTime.now()
        return Seconds.secondsBetween(connectionSharedPrefs.getConnectionTime(), now).seconds.toString()
    }

    companion object {
        const val defaultState = 0
    }
}
