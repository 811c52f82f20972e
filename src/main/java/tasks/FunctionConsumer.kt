/*
 * Dispatches many asynchronous callbacks through one class, used for RxJava sources, jdeferred
 * pipes and filters, promise recovery, Retrofit call factories and a transport-scheduler critical
 * section. The constructor stores an integer selector and three untyped values that never change
 * afterwards. Each interface method casts p1 to p3 to the types its branch expects, and several
 * also switch on method. A selector whose values don't match that branch fails with a
 * ClassCastException or a null-cast exception at the first cast. Nothing is shared between calls
 * beyond these four fields, so the order in which the frameworks invoke the methods doesn't
 * matter.
 */
package tasks

import android.content.Intent
import android.net.Uri
import androidx.core.view.inputmethod.b
import androidx.databinding.ObservableField
import at.melledor.ballistik_czso.common.BallisticCurve
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.d_2
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.ballistic.fragments.details.TaggedDoneCallback
import de.melledor.spo.hunting.ballistic.mappers.BallisticApiMapper
import de.melledor.spo.hunting.ballistic.models.BallisticGroupEntriesModelSimple
import de.melledor.spo.hunting.ballistic.models.BallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.BallisticUploadImageModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.api.SimpleBallisticGroupApiModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.MelledorRiflescopeModel
import de.melledor.spo.hunting.ballistic.services.BallisticService
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.connectivity.bluetooth.DeferredRejectCallback
import de.melledor.spo.hunting.connectivity.bluetooth.LegacyBluetoothController
import de.melledor.spo.hunting.connectivity.exceptions.MissingSSIDException
import de.melledor.spo.hunting.connectivity.exceptions.ThrowableDemoMode
import de.melledor.spo.hunting.connectivity.helpers.choosers.GalleryBaseChooserHelper
import de.melledor.spo.hunting.connectivity.helpers.choosers.GalleryMultipleChooserHelper
import de.melledor.spo.hunting.connectivity.helpers.menagers.HuntingWifiManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothMessageStructure
import de.melledor.spo.hunting.connectivity.providers.CPDti4FirmwareUpdater
import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater
import de.melledor.spo.hunting.connectivity.providers.CPTokioFirmwareUpdater
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.data.promise.RecoveryCallback
import de.melledor.spo.hunting.diary.mappers.DiaryMapper
import de.melledor.spo.hunting.diary.models.DiaryEntryModel
import de.melledor.spo.hunting.diary.models.DiaryGroupEntriesModelSimple
import de.melledor.spo.hunting.diary.models.DiaryUploadMediaModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.diary.services.DiaryService
import de.melledor.spo.hunting.selteria.api.ApiSelteRiaEndpoint
import de.melledor.spo.hunting.selteria.api.services.SelteRiaApiService
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundUploadImageModel
import de.melledor.spo.hunting.news.models.NewsCommentModelSimple
import de.melledor.spo.hunting.products.models.MPUploadImageModel
import de.melledor.spo.hunting.products.models.MyProductReceiptUploadImageModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileUploadImageModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileApiModel
import de.melledor.spo.hunting.profile.tabs.myprofile.services.MyProfileService
import de.melledor.spo.hunting.shared.api.endpoints.ApiBallisticEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiDashboardEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiDiaryEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiMyProductsEndpoint
import de.melledor.spo.hunting.shared.api.services.ApiBallisticService
import de.melledor.spo.hunting.shared.api.services.ApiDashboardService
import de.melledor.spo.hunting.shared.api.services.ApiDiaryService
import de.melledor.spo.hunting.shared.api.services.ApiMyProductService
import de.melledor.spo.hunting.shared.api.tcp.TCPService
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.HuntingGroundEvent
import de.melledor.spo.hunting.shared.models.image.BaseImageModel
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref
import okhttp3.MultipartBody
import org.jdeferred.DoneFilter
import org.jdeferred.DonePipe
import org.jdeferred.Promise
import org.jdeferred.android.AndroidDeferredManager
import retrofit2.Call
import timber.log.Timber

/**
 * Shared callback that runs one of several bodies, selected by [method],
 * on the three captured values [p1], [p2] and [p3].
 */
@Suppress("UNCHECKED_CAST")
class FunctionConsumer(
    val method:Int,
    val p1:Any?,
    val p2:Any?,
    val p3:Any?)
    : SingleOnSubscribe<Any?>,
    DonePipe<Any?, Any?, Any?, Any?>,
    CompletableOnSubscribe,
    ObservableOnSubscribe<Any?>,
    RecoveryCallback<Any?>,
    ApiRequestCallback<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    DoneFilter<Any?, Any?>
{
    /**
     * Ignores both p0 and method. It builds a parameter model from the riflescope p2 and the curve
     * p3 on the view model p1, then starts the calculation. It returns that promise chained with
     * TaggedDoneCallback(2, viewModel), so the next stage of the pipe waits on this calculation,
     * not on the incoming value.
     */
    override fun pipeDone(p0: Any?): Promise<Any?, Any?, Any?> =
        (p1 as BallisticReticleCalculationViewModel).let {
            it.calculate(
                it.createParamModel(
                    p2 as MelledorRiflescopeModel,p3 as BallisticCurve)
            ).then(TaggedDoneCallback(2,it))
        }

    // Uploads the firmware file as multipart form data to the device and evaluates its answer
    override fun subscribe(emitter: CompletableEmitter) {
        // Method 5 selects the CPDti4FirmwareUpdater branch, and every other value falls to the
        // CPSingapurFirmwareUpdater branch. The two bodies are identical except for the helper
        // that writes the part header, so a change to the upload flow has to be made in both.
        when(method){
            5-> (p1 as CPDti4FirmwareUpdater).run{
                val path = p2 as String
                val onSuccess = p3 as Function0<*>
                // The manager is read once, so the same instance is disabled before the upload and
                // rescanned in finally.
                val mForceUpNet:IHuntingWifiManager=wifiManager
                // The boundary is the current millisecond count between five asterisks on each
                // side: a clock value of 42 gives "*****42*****". The same string must appear in
                // the Content-Type header and in the closing delimiter.
                val boundary = "*****${System.currentTimeMillis()}*****"
                // The last segment after splitting on "/" is the file name sent in the part
                // header. For "/a/b/fw.bin" the split gives "", "a", "b", "fw.bin", and index
                // size-1 picks "fw.bin". A path ending in "/" yields an empty name.
                val splitSrc=path.split("/".toRegex()).toTypedArray()
                // Stays empty unless the device response is read. The catch resets it to empty, so
                // any exception leads to the error path below.
                var answer = ""
                try {
                    // Wi-Fi is disabled before the connection is opened. startScan in finally runs
                    // both after success and after an exception.
                    mForceUpNet.disableWifi()
                    FileInputStream(File(path)).use {mFileInputStream->
                        val mURLConn=(URL("http://192.168.11.220/cgi-bin/fwupgrade-cgi").openConnection() as HttpURLConnection).apply{
                            doInput = true
                            doOutput = true
                            useCaches = false
                            requestMethod = "POST"
                            connectTimeout = 60000
                            setRequestProperty("Content-Type","multipart/form-data; boundary=$boundary")
                        }

                        // The value of this use block, which is readStream's result on the
                        // response body, becomes answer. The request stream is closed only after
                        // the response has been read.
                        answer=DataOutputStream(mURLConn.outputStream).use { output ->
                            CPDti4FirmwareUpdater.writeMultipartHeader(output, boundary, splitSrc[splitSrc.size - 1])
                            // Each read asks for the bytes still available, capped at 1,048,576,
                            // and the buffer is allocated once at the first such size. For a
                            // 3,000,000-byte file the reads are 1,048,576, 1,048,576 and 902,848.
                            // Then available() is 0, a zero-length read returns 0, and the loop
                            // ends. An empty file writes no data bytes at all.
                            var bufferSize = Math.min(mFileInputStream.available(), 1048576)
                            val buffer = ByteArray(bufferSize)
                            while (mFileInputStream.read(buffer, 0, bufferSize).also { bufferSize = it } > 0) {
                                output.write(buffer, 0, bufferSize)
                                bufferSize = Math.min(mFileInputStream.available(), 1048576)
                            }
                            // The CRLF ends the file part, and the "--boundary--" line is the
                            // multipart closing delimiter that terminates the form body.
                            output.writeBytes("\r\n")
                            output.writeBytes("--$boundary--\r\n")
                            // Reading responseCode sends the request and waits for the reply. Any
                            // status other than 200 throws, and the catch turns that into an empty
                            // answer.
                            if (200 != mURLConn.responseCode) {
                                throw Exception("Failed to upload code:" + mURLConn.responseCode + " " +
                                        mURLConn.responseMessage)
                            }
                            // Runs right after a 200 and before the body is read, so it has
                            // already run even when the body lacks the confirmation text.
                            onSuccess()
                            Timber.d("http " + mURLConn.responseCode + " " + mURLConn.responseMessage)
                            Timber.d("headers")
                            for (entry in mURLConn.headerFields.entries)
                                Timber.d("${entry.key}: ${entry.value}")

                            mURLConn.inputStream.use { input->CPDti4FirmwareUpdater.readStream(input) }.also { output.flush() }
                        }
                        // Reached only when the whole upload block finished without throwing;
                        // after any exception it is skipped.
                        mURLConnectionManager.onUploadFinished()
                    }
                } catch (ex: Exception) {
                    Timber.e(ex)
                    answer = ""
                } finally {
                    mForceUpNet.startScan()
                }
                // The result depends only on text in answer. The confirmation sentence completes
                // the emitter. The "Denied" or "Timeout" marker selects
                // TimeOutFirmwareConfirmationError, and anything else, including the empty answer
                // left by a failure, selects a plain Exception; either is passed to c.
                val doNeedConfirm=answer.contains("Upgrade transferred!, Please wait until the device reboots.")
                val hasWrongState=answer.contains("Fwup Check:Denied;")
                val hasTimeout=answer.contains("Fwup Check:Timeout;")
                if (doNeedConfirm) {
                    emitter.onComplete()
                } else {
                    emitter.c(if (hasWrongState || hasTimeout) CPDti4FirmwareUpdater.TimeOutFirmwareConfirmationError
                              else Exception())
                }
            }
            else-> (p1 as CPSingapurFirmwareUpdater).run{
                val path = p2 as String
                val onSuccess = p3 as Function0<*>
                val mForceUpNet:IHuntingWifiManager=wifiManager
                val boundary = "*****${System.currentTimeMillis()}*****"
                val splitSrc=path.split("/".toRegex()).toTypedArray()
                var answer = ""
                try {
                    mForceUpNet.disableWifi()
                    FileInputStream(File(path)).use {mFileInputStream->
                        val mURLConn=(URL("http://192.168.11.220/cgi-bin/fwupgrade-cgi").openConnection() as HttpURLConnection).apply{
                            doInput = true
                            doOutput = true
                            useCaches = false
                            requestMethod = "POST"
                            connectTimeout = 60000
                            setRequestProperty("Content-Type","multipart/form-data; boundary=$boundary")
                        }

                        answer=DataOutputStream(mURLConn.outputStream).use { output ->
                            CPSingapurFirmwareUpdater.writeFirmwareHeader(output, boundary, splitSrc[splitSrc.size - 1])
                            var bufferSize = Math.min(mFileInputStream.available(), 1048576)
                            val buffer = ByteArray(bufferSize)
                            while (mFileInputStream.read(buffer, 0, bufferSize).also { bufferSize = it } > 0) {
                                output.write(buffer, 0, bufferSize)
                                bufferSize = Math.min(mFileInputStream.available(), 1048576)
                            }
                            output.writeBytes("\r\n")
                            output.writeBytes("--$boundary--\r\n")
                            if (200 != mURLConn.responseCode) {
                                throw Exception("Failed to upload code:" + mURLConn.responseCode + " " +
                                        mURLConn.responseMessage)
                            }
                            onSuccess()
                            Timber.d("http " + mURLConn.responseCode + " " + mURLConn.responseMessage)
                            Timber.d("headers")
                            for (entry in mURLConn.headerFields.entries)
                                Timber.d("${entry.key}: ${entry.value}")

                            mURLConn.inputStream.use { input->CPSingapurFirmwareUpdater.readStream(input) }.also { output.flush() }
                        }
                        mURLConnectionManager.onUploadFinished()
                    }
                } catch (ex: Exception) {
                    Timber.e(ex)
                    answer = ""
                } finally {
                    mForceUpNet.startScan()
                }
                val doNeedConfirm=answer.contains("Upgrade transferred!, Please wait until the device reboots.")
                val hasWrongState=answer.contains("Fwup Check:Denied;")
                val hasTimeout=answer.contains("Fwup Check:Timeout;")
                if (doNeedConfirm) {
                    emitter.onComplete()
                } else {
                    // Same decision as in the method 5 branch, but it uses the error object of
                    // CPSingapurFirmwareUpdater.
                    emitter.c(if (hasWrongState || hasTimeout) CPSingapurFirmwareUpdater.TimeOutFirmwareConfirmationError
                              else Exception())
                }
            }
        }
    }

    /**
     * Ignores method and delegates the whole emission to runInstallTokioUpdate. It passes the
     * observable field p1, the updater p2, the disposable container p3 and this emitter.
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        CPTokioFirmwareUpdater.runInstallTokioUpdate(
            p1 as ObservableField<Any?>,
            p2 as CPTokioFirmwareUpdater,
            p3 as CompositeDisposable,
            emitter)
    }

    /**
     * p0 is the failure and is cast to Throwable. Method 8 handles a connected product, and any
     * other value handles the user profile. An error that isn't an IOException is rethrown, so the
     * promise stays failed. For an IOException the data is kept locally and a value is returned as
     * the recovered result.
     */
    override fun recover(p0: Any?): Any? = when(method){
        8-> (p1 as ConnectedProductsService).let {
            // These bare casts only check the types and smart-cast p2 and p3 for the lines below.
            // A wrong argument fails here, before anything is cached.
            p2 as ConnectedProductApiModel
            p3 as ConnectedProductModel

            (p0 as Throwable).let { error->
                // Only connection problems are recovered from, everything else is passed on
                if (error !is IOException) throw error
                it.productCache.saveProduct(p2)
                it.notifyProductUpdated(p3.serialNumber)
                // After the product is cached and the update is announced by serial number, the
                // promise is recovered with true.
                true
            }
        }
        else-> (p1 as MyProfileService).let {
            // The api model sits inside a Ref.ObjectRef, so element is read when recovery runs.
            // That picks up whatever value the caller stored there after creating this callback.
            val profileApiModel = p2 as Ref.ObjectRef<*>
            val myProfile = p3 as MyProfileModel

            (p0 as Throwable).let { error->
                // Only connection problems are recovered from, everything else is passed on
                if (error !is IOException) throw error
                it.profileCache.saveProfile(profileApiModel.element as MyProfileApiModel)
                val imageModel: BaseImageModel? = myProfile.imageModel
                // The image is queued for a later upload only when it exists, isn't online-only
                // and is a ProfileUploadImageModel; other image types are ignored.
                if (imageModel != null && !imageModel.isOnlineOnly) {
                    val uploadImage = myProfile.imageModel
                    if (uploadImage is ProfileUploadImageModel) {
                        it.imageCache.savePendingUpload(uploadImage)
                    }
                }
                // The recovered value is the api model that was just cached, so later stages
                // receive the locally saved profile instead of the error.
                profileApiModel.element as MyProfileApiModel
            }
        }
    }

    /**
     * p0 is the Retrofit endpoint, and each branch returns the call built on it, with the
     * service's authorizationHeader first. Values 10 and 12 to 21 select explicit calls. Value 11
     * and any unlisted value fall to the product-image upload in the else branch.
     */
    override fun createCall(p0: Any?)= when(method){
        10-> (p1 as SelteRiaApiService).run {
            p0 as ApiSelteRiaEndpoint
            val model = p2 as HuntingGroundUploadImageModel
            // A null modelID is sent as an empty string here, while branch 13 uses !! and throws
            // instead.
            p0.uploadHuntingGroundImage(
                authorizationHeader,
                model.entryId,
                model.modelID ?: "",
                p3 as MultipartBody.Part)
        }
        12-> (p1 as ApiBallisticService).run{
            // A nullable cast, so a null id is passed on to the endpoint unchanged. The same
            // applies to the other Long? and Double? casts below.
            p2 as Long?
            p3 as NewsCommentModelSimple
            (p0 as ApiBallisticEndpoint).addComment(authorizationHeader,p2,p3)
        }
        13-> (p1 as ApiBallisticService).run {
            p0 as ApiBallisticEndpoint
            // A null model or a null modelID throws NullPointerException at !!, before any call is
            // created.
            val model = p2 as BallisticUploadImageModel?
            p0.uploadImage(
                authorizationHeader,
                model!!.entryId,
                model.modelID!!,
                p3 as MultipartBody.Part)
        }
        14-> (p1 as ApiBallisticService).run{
            p2 as Long?
            p3 as BallisticGroupEntriesModelSimple
            (p0 as ApiBallisticEndpoint).addGroupEntries(authorizationHeader,p2,p3)
        }
        15-> (p1 as ApiBallisticService).run{
            p2 as Long?
            p3 as SimpleBallisticGroupApiModel
            (p0 as ApiBallisticEndpoint).updateGroup(authorizationHeader,p2,p3)
        }
        16-> (p1 as ApiDashboardService).run{
            // Both values may be null, and they are passed through to getDashboard as they are.
            p2 as Double?
            p3 as Double?
            (p0 as ApiDashboardEndpoint).getDashboard(authorizationHeader,p2,p3)
        }
        17-> (p1 as ApiDiaryService).run{
            p2 as Long?
            p3 as NewsCommentModelSimple
            (p0 as ApiDiaryEndpoint).commentOnSharedEntry(authorizationHeader,p2,p3)
        }
        18-> (p1 as ApiDiaryService).run {
            p0 as ApiDiaryEndpoint
            val model = p2 as DiaryUploadMediaModel
            p0.uploadEntryImage(
                authorizationHeader,
                model.entryId,
                model.imageId,
                p3 as MultipartBody.Part)
        }
        19-> (p1 as ApiDiaryService).run{
            p2 as Long?
            p3 as DiaryGroupEntriesModelSimple
            (p0 as ApiDiaryEndpoint).addEntriesToGroup(authorizationHeader,p2,p3)
        }
        20-> (p1 as ApiMyProductService).run{
            p2 as Long?
            p3 as NewsCommentModelSimple
            (p0 as ApiMyProductsEndpoint).commentOnSharedProduct(authorizationHeader,p2,p3)
        }
        21-> (p1 as ApiMyProductService).run {
            p0 as ApiMyProductsEndpoint
            val model = p2 as MyProductReceiptUploadImageModel
            p0.uploadProductReceipt(
                authorizationHeader,
                model.id,
                model.modelID,
                p3 as MultipartBody.Part)
        }
        else-> (p1 as ApiMyProductService).run {
            p0 as ApiMyProductsEndpoint
            val model = p2 as MPUploadImageModel
            p0.uploadProductImage(
                authorizationHeader,
                model.id,
                model.modelID,
                p3 as MultipartBody.Part)
        }
    }

    /**
     * Ignores method. It runs tasks.L0 with the transport context and event, then a.a(p2, 1), and
     * returns null as the critical section's result.
     */
    override fun execute(): Any? = (p1 as DefaultScheduler).run{
        tasks.L0(p2 as TransportContext,p3 as EventInternal)
        a.a(p2,1)
        null
    }

    /**
     * Methods 0 and 1 post-process the result of saving a diary entry. Any other value treats p0
     * as a count of logged Bluetooth errors.
     */
    override fun filterDone(p0: Any?): Any? = when(method){
        // Method 0 requires a non-null result: a null p0 throws at the cast. It uploads the media
        // under the old entry's id.
        0->(p1 as IDiaryEntryModel).let { diaryEntry->
            (p2 as DiaryService).let { service->
                (p3 as DiaryApiModel).let { old->
                    fun getMedia():List<DiaryUploadMediaModel>? = old.animalModel?.images

                    val latest=p0 as DiaryApiModel
                    diaryEntry.huntingGround?.let {
                        // Published only when the entry has a hunting ground.
                        service.appEvents.publish(HuntingGroundEvent.DiaryLink)
                    }
                    service.uploadMedia(old.id, getMedia())
                    // apply returns latest after caching it, so the filtered value is the fresh
                    // api model.
                    latest.apply {
                        service.diaryCache.storeDiary(latest)
                    }
                }
            }
        }
        // Method 1 accepts a null result, which skips everything and yields null. Unlike method 0,
        // it uploads the media under the id of the returned entry.
        1->(p1 as IDiaryEntryModel).let{ diaryEntry->
            (p2 as DiaryService).let { service->
                (p3 as DiaryApiModel).let {old->
                    fun getMedia():List<DiaryUploadMediaModel>? = old.animalModel?.images

                    (p0 as DiaryApiModel?)?.let {latest->
                        diaryEntry.huntingGround?.let {
                            service.appEvents.publish(HuntingGroundEvent.DiaryLink)
                        }
                        service.uploadMedia(latest.id, getMedia())
                        latest.apply {
                            service.diaryCache.storeDiary(latest)
                        }
                    }
                }
            }
        } as Any?
        else->(p1 as LegacyBluetoothController).let { controller->
            val sender = p2 as String
            // The caller's deferred is handed only to the per-message callbacks, never resolved
            // here directly.
            val deferred = p3 as Deferred<Boolean,ArrayList<Any?>,Int>
            // The count of error entries. Null or 0 resolves pending with true at once. A count of
            // 3 queues three messages for indices 0, 1 and 2, each with a d_2 callback sharing
            // errArray, the count, pending and the outer deferred.
            val result = p0 as Int?
            val pending = Deferred<Boolean,ArrayList<Any?>,Int>()
            val errArray = ArrayList<Any?>()
            // Requests every logged error entry, one message per index
            if (result != null && result != 0) {
                for (i in 0 until result!!) {
                    controller.messageQueue.add(BluetoothMessageStructure(
                        sender,
                        byteArrayOf(1, 16, i.toByte(), 0),
                        31,
                        d_2(i,errArray,result,pending,deferred)))
                }
            } else {
                pending.resolve(true)
            }

            // The filtered value is this promise on pending, with DeferredRejectCallback(pending,
            // 2) on failure and b(12, errArray) on success.
            AndroidDeferredManager().`when`(pending)
                .fail(DeferredRejectCallback(pending,2))
                .then(b(12,errArray))
        }
    }

    /**
     * Methods 1, 3, 4 and 9 have their own branches, and every other value runs a TCP request
     * built from p1 to p3.
     */
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        when(method){
            // The profile is cached with the new groups only when it is a concrete
            // BallisticProfileModel.
            1->(p1 as IBallisticProfileModel).let{ profileModel->
                (p2 as BallisticService).let { service->
                    val newGroups = p3 as List<Any?>
                    (profileModel as? BallisticProfileModel)?.let {profile->
                        service.ballisticCache.storeProfile(
                            profile.copy(groups = newGroups)
                                .let(BallisticApiMapper::toApiModel)
                        )
                    }
                    // Success is emitted even when the cast failed and nothing was cached.
                    emitter.onSuccess(Unit)
                }
            }
            // source may be null, which matches no case and does nothing. Within this branch only
            // DEMO signals the emitter, through tryOnError.
            3->(p1 as GalleryItemSource?).let{ source ->
                (p2 as GalleryMultipleChooserHelper).let{helper->
                    (p3 as List<ICPGalleryItemModel>).let {pendingURIS->
                        when(source){
                            GalleryItemSource.PHONE, GalleryItemSource.LOCAL->
                                GalleryBaseChooserHelper.createIntent(Intent.ACTION_SEND_MULTIPLE).let {intent->
                                    val uris=ArrayList<Uri>()
                                    for (item in pendingURIS)
                                        uris.add(helper.getItemUri(item))

                                    intent.setType("*/*")
                                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                                    helper.launchChooser(intent)
                                }
                            GalleryItemSource.DEVICE-> {
                                // The count is set to the full list size before any
                                // shareOrDownload call starts.
                                helper.pendingCount.set(pendingURIS.size)
                                for (item in pendingURIS) {
                                    helper.shareOrDownload(item)
                                }
                            }
                            GalleryItemSource.DEMO->emitter.tryOnError(ThrowableDemoMode())
                            else->{}
                        }
                    }
                }
            }
            // p1 is the SSID, p2 the manager and p3 the password.
            4->(p2 as HuntingWifiManager).let{wifiManager->
                val ssid = p1 as String?
                (p3 as String).let {pass->
                    if (ssid == null) {
                        // A null SSID ends the Single with MissingSSIDException, and no connection
                        // is attempted.
                        emitter.onError(MissingSSIDException())
                    } else {
                        // Cleared before connecting. The emitter is then handed to connect, so
                        // success or failure is reported from there.
                        wifiManager.mLocalOnly = false
                        wifiManager.wifiNetworkSpecifier.connect(ssid, pass, emitter)
                    }
                }
            }
            // Same pattern as method 1, but for diary entries: the entry is cached only when it is
            // a DiaryEntryModel.
            9->(p1 as IDiaryEntryModel).let{ model->
                (p2 as DiaryService).let{service->
                    (p3 as List<Any?>).let{ newGroups->
                        (model as? DiaryEntryModel)?.let {cache->
                            service.diaryCache.storeDiary(
                                cache.copy(groups = newGroups).let(DiaryMapper::toApiModel)
                            )
                        }
                        // Emitted whether or not anything was cached.
                        emitter.onSuccess(Unit)
                    }
                }
            }
            else-> TCPService.runBasicRequest(p1 as TCPService,p2 as String,p3 as String,emitter)
        }
    }
}
