/*
 * Reads figures from a connected device through an injected API service, caches the data-screen
 * values and keeps a single diagnostic record in preferences. Each device promise becomes a Single
 * that subscribes on the io scheduler and observes on the main thread. Zipping the Singles means a
 * result is emitted only after every call succeeds, and one failure errors the whole Single.
 * fetchDiagnostics reads the cache entry that fetchWithCallback saved under the same id.
 * storeDiagnostics overwrites the stored record at most once per calendar day.
 */
package de.melledor.spo.hunting.connectivity.repository

import com.google.gson.Gson
import de.melledor.spo.hunting.GlobalConstants
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaApiDiagnosticDataModel
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaDataScreenDataModel
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.domain.models.connectivity.sentosa.SentosaToDataModel
import de.melledor.spo.hunting.domain.preferences.SentosaDiagnosticDataPreferences
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPSentosaDataDeviceService
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPSentosaDataScreenCache
import de.melledor.spo.hunting.shared.extensions.mapPromise
import de.melledor.spo.hunting.shared.helpers.DateTimeHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.joda.time.DateTime

internal class DefaultCPSentosaDataRepository @Inject constructor (
        private val apiService: IApiCPSentosaDataDeviceService,
        private val dataScreenCache: ICPSentosaDataScreenCache,
        private val diagnosticDataPreferences: SentosaDiagnosticDataPreferences) :
        CPSentosaDataRepository {

    override fun observeResults(): Completable {
        // resetDevice is invoked as soon as observeResults is called, on the caller's thread, and
        // not on subscription; the Completable only relays the promise's outcome.
        val promise = apiService.resetDevice()
        return Completable.create { emitter ->
            promise?.fail { emitter.onError(it) }?.done { emitter.onComplete() }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The cache is written in doOnSuccess, so it changes only after both device calls succeed; if
     * either fails, the previous cache entry stays and the error reaches the subscriber.
     */
    override fun fetchWithCallback(id: Int): Single<SentosaToDataModel> {
        return Single.zip(
            apiService.getOperatingMinutes().promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread()),
            apiService.getFreeCapacity()
                .mapPromise { it.parseSizeToBytes() }
                .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread()),
            { minutes, freeCapacity ->
                SentosaToDataModel(
                        operatingMinutes = minutes.toUInt(),
                        freeCapacity = freeCapacity
                )
            }).doOnSuccess { model ->
            dataScreenCache.saveDataScreen(SentosaDataScreenDataModel(
                    connectedProductId = id,
                    operatingMinutes = model.operatingMinutes,
                    // 8 GiB
                    totalCapacity = 8589934592uL,
                    freeCapacity = model.freeCapacity
            ))
        }
    }



    /**
     * Zip passes results to the lambda in argument order, so getSecondCounter becomes flapNumber
     * and getFirstCounter becomes chargesNumber; reordering the calls would swap these fields.
     * Null files yields 0 for every count, and the deleted count includes local files of any media
     * type.
     */
    override fun sendDiagnostics(model: SentosaModel): Single<SentosaApiDiagnosticDataModel> {
        return Single.zip(
            apiService.getOperatingMinutes().promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread()),
            apiService.getFreeCapacity()
                .mapPromise { it.parseSizeToBytes() }
                .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread()),
            apiService.getColorModeTime().promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread()),
            apiService.getSecondCounter().promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread()),
            apiService.getFirstCounter().promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread()),
            { minutes, freeCapacity, colorModeTime, shutterTimes, batteryCycles ->
                SentosaApiDiagnosticDataModel(
                        serialNumber = model.serialNumber,
                        totalImages = model.files?.count { it.type == MediaTypeApiModel.Image  } ?: 0,
                        totalVidoes = model.files?.count { it.type == MediaTypeApiModel.Video  } ?: 0,
                        imagesTransferedToLocalStorage = model.files?.count { it.type == MediaTypeApiModel.Image && it.imageType == GlobalConstants.ImageStatus.Local  } ?: 0,
                        videosTransferedToLocalStorage = model.files?.count { it.type == MediaTypeApiModel.Video && it.imageType == GlobalConstants.ImageStatus.Local  } ?: 0,
                        filesDeletedFromLocalStorage = model.files?.count { it.deleted && it.imageType == GlobalConstants.ImageStatus.Local  } ?: 0,
                        chargesNumber = batteryCycles,
                        flapNumber = shutterTimes,
                        operatingTime = minutes.toInt(),
                        whiteHotTime = colorModeTime.whitehotMin,
                        blackHotTime = colorModeTime.blackhotMin,
                        redHotTime = colorModeTime.redhotMin,
                        reinbowTime = colorModeTime.rainbowMin,
                        greenHueTime = colorModeTime.greenhueMin,
                        redHueTime = colorModeTime.redhueMin,
                        darkHueTime = colorModeTime.darkhueMin,
                        nightEyeTime = colorModeTime.nighteyeMin,
                        sdFreeSpace = freeCapacity.toLong()
                )
            })
    }

    override fun storeDiagnostics(id: Int, data: SentosaApiDiagnosticDataModel) {

        // Storing is allowed when nothing has been uploaded yet or when the saved timestamp falls
        // on a different formatted date than now; for example, a record saved at 23:50 is replaced
        // by a call at 00:10 the next day, but not by one at 23:55.
        val storeToday = !diagnosticDataPreferences.isUploaded() ||
                DateTimeHelper.formatDateTime(DateTime.now(),"MM/dd/YYYY") !=
                DateTimeHelper.formatDateTime(DateTime().withMillis(diagnosticDataPreferences.getTimestamp()),"MM/dd/YYYY")

        // The record is replaced as a whole: id, flag, current timestamp and the Gson JSON of
        // data.
        if (storeToday) {
            diagnosticDataPreferences.setId(id)
            diagnosticDataPreferences.setUploaded(true)
            diagnosticDataPreferences.setTimestamp(DateTime.now().millis)
            diagnosticDataPreferences.setData(Gson().toJson(data))
        }
    }

    /**
     * getDataScreen runs when fetchDiagnostics is called, because Single.just takes an already
     * computed value; only the mapping is deferred to subscription.
     */
    override fun fetchDiagnostics(id: Int): Single<SentosaToDataModel> = Single.just(dataScreenCache.getDataScreen(id)).map {
        SentosaToDataModel(
                operatingMinutes = it.operatingMinutes,
                freeCapacity = it.freeCapacity
        )
    }

    // Parses sizes such as "512MB" into bytes; unknown units are treated as 1024^4, unparsable input gives 0.
    private fun String.parseSizeToBytes(): ULong {
        return try{
            // The split happens at the boundary between a digit and a non-digit, so "512MB" gives
            // ["512", "MB"].
            val list = this.split(Regex("(?<=\\d)(?=\\D)"))
            var size = list[0].toULong()
            // Input with no unit, such as "512", yields a one-element list, so this index throws
            // and the catch returns 0.
            val modifier = list[1]

            // The result is the number of times size is multiplied by 1024; "512MB" gives 2, so
            // 512 × 1024 × 1024 = 536870912.
            var multipliers = when (modifier) {
                "GB" -> 3
                "MB" -> 2
                "kB", "KB" -> 1
                "B" -> 0
                else -> 4
            }

            while (multipliers > 0)
            {
                // ULong multiplication wraps silently on overflow rather than throwing, so the
                // catch below does not cover oversized values.
                size *= 1024u
                multipliers--
            }


            return size
        } catch (ex : Exception) {
            // Reached when toULong rejects the leading part, for example "MB" with no digits, or
            // when the unit is missing.
            0u
        }
    }
}
