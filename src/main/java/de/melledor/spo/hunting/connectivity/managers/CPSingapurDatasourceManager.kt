/*
 * Keeps Singapur data-screen records in a cache and sends them to the backend. sendDiagnosticData
 * maps each cached screen into an API model and posts it. loadItem reads one screen by product id.
 * uploadData builds a record from device data, saves it, and reads it back. A missing cache entry
 * comes out as a NoCacheDataException error in the returned Single.
 */
package de.melledor.spo.hunting.connectivity.managers

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.connectivity.exceptions.NoCacheDataException
import de.melledor.spo.hunting.connectivity.interfaces.ICPSingapurDatasourceManager
import de.melledor.spo.hunting.connectivity.models.singapur.api.SingapurApiDataScreenModel
import de.melledor.spo.hunting.connectivity.models.singapur.api.SingapurDataScreenDataModel
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurToDataModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiSingapurDataService
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPSingapurDataScreenCache
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CPSingapurDatasourceManager @Inject constructor(private val dataScreenCache: ICPSingapurDataScreenCache,
                                                      private val apiDataService: IApiSingapurDataService) : ICPSingapurDatasourceManager {

    companion object {
        private const val INITIAL_VALUE = 0
        private val TAG = Companion::class.simpleName
    }

    /**
     * Each cached screen gets one request, and flatMapSingle subscribes to them all, so results
     * may arrive in any order. An empty cache completes with no requests, and any failing request
     * ends the stream with its error.
     */
    override fun sendDiagnosticData() = Observable.fromIterable(dataScreenCache.getDataScreens()).flatMapSingle {
        with(it) {
            // Operating minutes and both capacities are converted with toInt to fit the API model.
            apiDataService.fetchSingapurDataScreen(SingapurApiDataScreenModel(operatingMinutes.toInt(),
                    colorModeTimeModel.blackHot, colorModeTimeModel.whiteHot, colorModeTimeModel.redHot, colorModeTimeModel.rainbow,
                    colorModeTimeModel.greenHue, colorModeTimeModel.RedHue, colorModeTimeModel.DarkHue, colorModeTimeModel.NightEye,
                    shutterCounter, batteryChargingCycles,
                    deadPixelCorrectedByFactory, deadPixelsCorrectedByUser,
                    freeCapacity.toInt(), totalCapacity.toInt()),
                    connectedProductId).promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
        }
    }

    /**
     * The cache is read when loadItem is called, not when the Single is subscribed. A null entry
     * gives an error Single instead of throwing.
     */
    override fun loadItem(productId: Int): Single<SingapurDataScreenDataModel> = dataScreenCache.getDataScreen(productId).let { dataScreen ->
        if (dataScreen != null) Single.just(dataScreen) else Single.error(NoCacheDataException)
    }

    /**
     * Total capacity is the fixed value 33554432 rather than coming from data. The save runs as
     * soon as uploadData is called, but the read-back is deferred by flatMap until subscription.
     * It therefore reflects the cache at that moment and errors with NoCacheDataException if the
     * entry is gone.
     */
    override fun uploadData(productId: Int, data: SingapurToDataModel): Single<SingapurDataScreenDataModel> =
            SingapurDataScreenDataModel(productId, data.operatingMinutes, 33554432uL,
                    data.freeCapacity, data.colorModeTime,
                    data.batteryChargingCycles, data.deadPixelCorrectedByFactory,
                    data.deadPixelsCorrectedByUser, data.shutterCounter)
            .apply { dataScreenCache.saveDataScreen(this) }
            .let { Single.just(Unit).flatMap { Single.just(dataScreenCache.getDataScreen(productId) ?: throw NoCacheDataException) } }
}
