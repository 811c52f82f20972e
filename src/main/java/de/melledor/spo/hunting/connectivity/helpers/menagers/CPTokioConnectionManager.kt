/*
 * Manages a Wi-Fi link to a Tokio product. It asks the Tokio product service for the serial number
 * directly and compares that serial with the expected one. On a match it remembers the camera with
 * the Wi-Fi manager. Base behaviour comes from CPBaseConnectionManager, and steps are logged under
 * the ProductInfoLog tag.
 */
package de.melledor.spo.hunting.connectivity.helpers.menagers

import android.util.Log
import de.melledor.spo.hunting.connectivity.models.shared.WifiCPModel
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CPTokioConnectionManager(private val huntingWifiManager: IHuntingWifiManager,
                               private val tokioProductService: ITokioProductService,
                               encryptionHelper: IEncryptionHelper) : CPBaseConnectionManager(huntingWifiManager, encryptionHelper), ICPTokioConnectionManager {

    companion object {

        const val DEFAULT_MODE = 0
    }
    private val wifiPassword = "12345678"

    override fun getDefaultPassword(): String = wifiPassword

    /**
     * Emits true when the serial matches or serialNumber is null, and false on a mismatch or any
     * error. Example: expected "A1" and read "B2" emits false, with no camera remembered. The
     * request starts 1000 ms after subscription.
     */
    override fun connectedWifiStateObservable(serialNumber: String?): Observable<Boolean> {
        Log.d("ProductInfoLog","WifiObservable")
        return tokioProductService.getSerialNumber()
                .delaySubscription(1000, TimeUnit.MILLISECONDS)
                .flatMapObservable {
                    val result = serialNumber?.let { serial ->
                        it == serial
                    } ?: true
                    if (result) {
                        huntingWifiManager.rememberCamera(WifiCPModel.Tokio(it))
                    }
                    Log.d("ProductInfoLog","observable"+result)
                    Observable.just(result)
                }
                .onErrorResumeNext { _: Throwable -> Observable.just(false) }
    }

    /**
     * The serial request runs on the io scheduler and its result arrives on the Android main
     * thread. The call fails if the whole exchange takes more than 6 seconds.
     */
    override fun verifyDeviceNetwork(): Single<String> {
        Log.d("ProductInfoLog","Verify")
        return tokioProductService.getSerialNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(6, TimeUnit.SECONDS)
    }
}
