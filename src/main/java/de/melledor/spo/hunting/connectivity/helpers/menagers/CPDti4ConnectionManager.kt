/*
 * Manages a Wi-Fi link to a Dti4 product. It reads the product info from the connected-product
 * service and compares the info's serial with the one expected. When they match, it registers the
 * camera with the Wi-Fi manager. The shared connection logic comes from CPBaseConnectionManager,
 * and this class adds the default password and the Dti4-specific checks.
 */
package de.melledor.spo.hunting.connectivity.helpers.menagers

import de.melledor.spo.hunting.connectivity.models.shared.WifiCPModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class CPDti4ConnectionManager(private val huntingWifiManager: IHuntingWifiManager,
                              private val connectedProductService: IConnectedProductService,
                              encryptionHelper: IEncryptionHelper) : CPBaseConnectionManager(huntingWifiManager, encryptionHelper), ICPDti4ConnectionManager {

    companion object {

        const val DEFAULT_MODE = 0
    }
    private val wifiPassword = "12345678"

    override fun getDefaultPassword(): String = wifiPassword

    /**
     * Emits a single Boolean. It is true when the serials match or when serialNumber is null, and
     * false on a mismatch or any error. The 100 ms delay holds off the request after subscription.
     */
    override fun connectedWifiStateObservable(serialNumber: String?): Observable<Boolean> {
        return connectedProductService.getDti4ProductInfo()
                .delaySubscription(100, TimeUnit.MILLISECONDS)
                .flatMapObservable {
                    val result = serialNumber?.let { serial ->
                        it.OEM_SERIL_NUM == serial
                    } ?: true
                    if (result) {
                        huntingWifiManager.rememberCamera(WifiCPModel.Dti4(it.OEM_SERIL_NUM))
                    }
                    Observable.just(result)
                }
                .onErrorResumeNext { _: Throwable -> Observable.just(false) }
    }

    /**
     * Emits the device's serial, or fails with a timeout if the product info takes longer than 3
     * seconds; errors pass through unchanged.
     */
    override fun verifyDeviceNetwork(): Single<String> =
            connectedProductService.getDti4ProductInfo()
                    .timeout(3, TimeUnit.SECONDS)
                    .map { it.OEM_SERIL_NUM }

}
