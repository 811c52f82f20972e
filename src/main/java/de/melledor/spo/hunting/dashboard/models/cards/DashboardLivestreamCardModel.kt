/*
 * Tracks which connected product the phone's Wi-Fi link points at and publishes the matching model
 * to the card. At construction the ssids of the supported product models are collected into
 * ssidList. A single subscription to the Wi-Fi state then resolves a product type, asks that
 * type's connection manager for a serial, and sets model to the entry of models carrying that
 * serial. ssidModelType is written in the first map step and read later in flatMap, so the branch
 * taken there follows the most recent lookup. The subscription lives in disposeBag until dispose
 * is called.
 */
package de.melledor.spo.hunting.dashboard.models.cards

import android.net.NetworkInfo
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.extensions.subscribeOnNext
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Dashboard livestream card model.
 * Based on [models] it detects the product type of the connected ssid
 */
class DashboardLivestreamCardModel(
        val models: List<ConnectedProductModel>,
        val singapurConnectionManager: ICPSingapurConnectionManager,
        val dti4ConnectionManager: ICPDti4ConnectionManager,
        val delhiConnectionManager: ICPDelhiConnectionManager,
        val sentosaConnectionManager: ICPSentosaConnectionManager,
        val tokioConnectionManager: ICPTokioConnectionManager,
        val wifiManager: IHuntingWifiManager,
) : IDashboardCardModel, Disposable {

    override val type = DashboardSectionType.Livestream
    /**
     * The card reports itself as always visible, with a fixed size of 0.
     */
    override fun isCardVisible() = true
    override fun size() = 0

    // The ssids of the supported models as <ProductType, SSID> pairs.
    private val ssidList: List<Pair<ConnectedProductType, String>>

    /**
     * Null when the value from the connection managers matches no ssid in ssidList; it is
     * reassigned on every Wi-Fi state event.
     */
    var ssidModelType: ConnectedProductType? = null
    /**
     * Holds the Wi-Fi subscription; dispose and isDisposed both delegate to it.
     */
    private val disposeBag = CompositeDisposable()
    /**
     * Bound UI field; it becomes null when no model's serialNumber equals the emitted serial.
     */
    val model = ObservableField<ConnectedProductModel>()

    override fun isDisposed(): Boolean = disposeBag.isDisposed

    init {
        // Only these five product subclasses are kept, so any other model never gets a type, even
        // if it carries an ssid.
        ssidList = models.filter { it is SingapurModel ||
                                     it is Dti4Model ||
                                     it is DelhiModel ||
                                     it is SentosaModel ||
                                     it is TokioModel }
                .map {
                    // Sentosa's ssid is nullable and turns into an empty string here, while the
                    // other types use their ssid as is.
                    when (it) {
                        is SingapurModel -> ConnectedProductType.Singapur to it.ssid
                        is Dti4Model-> ConnectedProductType.Dti4 to it.ssid
                        is DelhiModel -> ConnectedProductType.Delhi to it.ssid
                        is SentosaModel -> ConnectedProductType.Sentosa to it.ssid.orEmpty()
                        is TokioModel -> ConnectedProductType.Tokio to it.ssid
                        else -> ConnectedProductType.Sentosa to ""
                    }
                }

        // Each Wi-Fi state is mapped to a possibly overridden state and debounced for 300 ms on
        // the computation scheduler, so a burst of changes yields only its last state. The result
        // is then turned into a serial stream and delivered on the main thread, and an error
        // anywhere ends in an empty-string serial.
        val disposable = wifiManager.observeWifiState()
                .map { state: NetworkInfo.DetailedState ->
                    val serialNumber = singapurConnectionManager.getCurrentSerialNumber() ?: delhiConnectionManager.getIpAddress()
                    // The Singapur serial is preferred, and the Delhi ip address is used when it
                    // is null; if several pairs match this value, the first one wins.
                    val ssidAndType = ssidList.firstOrNull { it.second == serialNumber }
                    ssidModelType = ssidAndType?.first
                    // An unknown ssid is handled as connected, so the serial is looked up via Singapur/Delhi
                    return@map if (ssidModelType == null) {
                        NetworkInfo.DetailedState.CONNECTED
                    } else {
                        // A known product keeps its real state, so for example DISCONNECTED for a
                        // Tokio ssid skips the lookup below and emits an empty serial.
                        state
                    } }
                .debounce(300L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .flatMap {
                    // For example, CONNECTED with the Sentosa type asks the Sentosa manager for
                    // the serial, while a null type falls through to the Singapur branch.
                    when (it) {
                        NetworkInfo.DetailedState.CONNECTED -> {
                            when (ssidModelType) {
                                // Single results are turned into Observables so that every branch
                                // yields an Observable of String for flatMap.
                                ConnectedProductType.Sentosa -> sentosaConnectionManager.getDeviceSerialNumber().flatMapObservable { Observable.just(it) }
                                ConnectedProductType.Tokio -> tokioConnectionManager.verifyDeviceNetwork().flatMapObservable { Observable.just(it) }
                                else -> {
                                    // Fallback chain: the Singapur network check first, then on
                                    // its error the serial of the Delhi current device, then an
                                    // empty string.
                                    singapurConnectionManager.verifyDeviceNetwork()
                                            .flatMapObservable { Observable.just(it) }
                                            .onErrorResumeNext(delhiConnectionManager.observeCurrentDevice()
                                                    .map { it.serial })
                                            .onErrorResumeNext(ObservableSource<String> { it.onNext("") })
                                }
                            }
                        }
                        else -> Observable.just("")
                    }
                }
                .onErrorResumeNext(ObservableSource<String> { it.onNext("") })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnNext { currentSerial ->
                    model.setFieldValue(models.firstOrNull { it.serialNumber == currentSerial })
                }
        // Registering the subscription here ties its lifetime to this card; without it, dispose
        // would not stop it.
        disposable.addToDisposeBag(disposeBag)
    }

    /**
     * After this call no further Wi-Fi state updates model, and isDisposed returns true.
     */
    override fun dispose() {
        disposeBag.dispose()
    }
}
