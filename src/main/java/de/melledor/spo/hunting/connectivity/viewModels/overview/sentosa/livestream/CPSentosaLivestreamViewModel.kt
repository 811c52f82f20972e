/*
 * Drives a live camera screen: it plays a fixed RTSP stream, loads the connected product, and lets
 * the user take snapshots, record video and change the digital zoom through the connection
 * manager. initializeCommand fetches the product and hands it to ProductSelectedCallback, which
 * fills model and starts watching the device state. Snapshots and recordings are written to a
 * directory named after streamLabel. Once the camera call succeeds, the file path goes through
 * saveImageCommand or saveVideoCommand, which append the file to the product, save it and let the
 * matching callback update the cache. Every subscription joins disposables, so all of them end
 * together.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.livestream

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.hcnetsdk.jna.HCNetSDKByJNA
import com.kbeanie.multipicker.utils.FileUtils
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomSettings
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.LivestreamStateModel
import de.melledor.spo.hunting.connectivity.providers.sentosa.CPMediaStoreProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.RxFunctionWrapper
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.data.FunctionConsumer
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache
import de.melledor.spo.hunting.shared.helpers.DateTimeHelper
import de.melledor.spo.hunting.shared.providers.settings.SentosaStreamingSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.DateTime
import timber.log.Timber
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import de.melledor.spo.hunting.command.shared.extensions.createSingleWithSchedulers
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import io.reactivex.Single
import java.util.UUID.randomUUID

class CPSentosaLivestreamViewModel @Inject constructor(
    settings: IStreamingSettings,
    sentosaSettings: SentosaStreamingSettings,
    val connectionManager: ICPSentosaConnectionManager,
    val context: Context,
    val connectedProductService: IConnectedProductService,
    val connectedProductCache: IConnectedProductsMediaCache,
    val mediaStoreProvider: CPMediaStoreProvider
) : CPLivestreamBaseViewModel(settings) {

    /**
     * Set by ProductSelectedCallback on each connected event, so reading it before the first one
     * throws UninitializedPropertyAccessException.
     */
    lateinit var connectedSince: DateTime

    /**
     * Null until initializeCommand has loaded a product. saveMediaToCache fails while it is null,
     * and the save callbacks replace it with the copy the service returns.
     */
    val model = ObservableField<SentosaModel?>()
    /**
     * Written by startRecording before the camera call and read by stopRecording to hand the
     * finished file to saveVideoCommand.
     */
    internal var recordingPath: String? = null

    /**
     * Emits Unit; the real work happens as a side effect inside ProductSelectedCallback.
     */
    val initializeCommand: RxCommand<LivestreamStateModel, Unit> = RxCommand { initialize(it) }
    /**
     * Input and output are the same absolute file path; the output comes only after the product
     * has been saved with the new media entry.
     */
    internal val saveImageCommand: RxCommand<String, String> = RxCommand { saveImageToCache(it) }
    internal val saveVideoCommand: RxCommand<String, String> = RxCommand { saveVideoToCache(it) }
    private val rtspUrl = "rtsp://192.168.8.1:554/"
    internal var channelIndex = -1

    internal val zoomSettings = ObservableField<DelhiZoomSettings?>()
    val isRecordingRequested = AtomicBoolean()
    internal val isBusy2 = AtomicBoolean()

    /**
     * Kept as the inverse of isStreamReady by ProductSelectedCallback.
     */
    val isConnectionLost = ObservableBoolean(false)

    /**
     * Commands are registered for disposal first, so they are released together with the
     * subscriptions made later.
     */
    init {
        disposables.add(initializeCommand)
        disposables.add(saveImageCommand)
        disposables.add(saveVideoCommand)

        // Starting UI state: the stream is shown, nothing is recording and nothing is busy.
        isStreamVisible.setBooleanValue(true)
        isLiveActive.setBooleanValue(false)
        isBusy.setBooleanValue(false)

        // When streaming is switched off in the settings, those settings are reset and playback
        // starts at once.
        if (!sentosaSettings.isStreamingEnabled) {
            sentosaSettings.clearSettings()
            playCommand.execute(Unit)
        }

        // read the camera's current digital zoom to seed the zoom settings
        connectionManager.getCameraParamConfig()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FunctionConsumer(17) {
                val currentZoom = (it as HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX).byDigitalZoom
                // Each zoom step adds 0.5 to the factor: position 0 gives 1.0, 2 gives 2.0 and 4
                // gives 3.0. The byte is signed, so raw values above 127 come out negative.
                val newSettings = DelhiZoomSettings(
                    zoomMode = DelhiZoomMode.NORMAL,
                    zoomPosition = currentZoom.toInt(),
                    zoomValue = 1f + (currentZoom * 0.5f)
                )

                zoomSettings.setFieldValue(newSettings)
            }, FunctionConsumer(18) { Timber.e(it.message) })
            .addToDisposeBag(disposables)
    }

    /**
     * Also used as the directory argument for captures, so files taken before the product loads go
     * under the fallback label.
     */
    override val streamLabel: String?
        get() = model.getFieldValue()?.name ?: "sentosa"

    override val streamUrl: String
        get() = rtspUrl

    override val snapshotCommand: RxCommand<String, String>
        get() = saveImageCommand

    override val recordCommand: RxCommand<String, String>
        get() = saveVideoCommand

    private fun initialize(state: LivestreamStateModel) =
        connectedProductService.fetchConnectedProduct(state.id)
            .map { ProductSelectedCallback(this).invoke(it) }

    private fun saveImageToCache(path: String): Single<String> =
        saveMediaToCache(path, MediaTypeApiModel.Image) { media -> SaveImageToCacheCallback(this, media, path) }

    private fun saveVideoToCache(path: String): Single<String> =
        saveMediaToCache(path, MediaTypeApiModel.Video) { media -> SaveVideoToCacheCallback(this, media, path) }

    /**
     * Builds a media entry linked to the product id and saves a copy of the product with that
     * entry appended; a null file list counts as empty. On success the callback's result becomes
     * the command's result. Without a loaded model it fails with NullPointerException and never
     * calls the service.
     */
    private fun saveMediaToCache(
        path: String,
        type: MediaTypeApiModel,
        callback: (UploadMediaModel) -> Function1<Any, String>
    ): Single<String> =
        model.getFieldValue()?.let {
            // A fresh random id keeps entries distinct even when two captures share a file name.
            val media = UploadMediaModel(randomUUID().toString(), File(path), type)
            media.entryId = it.id
            connectedProductService.saveConnectedProduct(it.copy(files = it.files.orEmpty().plus(media)))
                .createSingleWithSchedulers()
                .map { callback(media).invoke(it) }
        } ?: Single.error(NullPointerException())

    /**
     * Any exception while resolving or creating the directory skips the recording silently. mkdir
     * creates only the last path level.
     */
    fun startRecording() {
        var dirExists = false
        try {
            val dir = File(
                FileUtils.getExternalFilesDir(streamLabel, context)
            )
            if (!dir.exists()) {
                dir.mkdir()
            }
            dirExists = true
        } catch (e: Exception) {
            // no usable media directory, recording is skipped
        }

        if (dirExists) {
            // HH is the 24-hour clock, so a start at 14:07:09 ends the name in 140709. Names
            // resolve to one second, so two captures in the same second share a path.
            val videoFile = "VID_" + DateTimeHelper.formatDateTime(
                DateTime.now(),
                "ddMMYYHHmmss"
            ) + ".mp4"

            // Kept in the field so stopRecording can save the same file later.
            recordingPath = FileUtils.getExternalFilesDir(streamLabel, context) + File.separator + videoFile

            connectionManager.startRecording(
                channelIndex,
                recordingPath!!
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FunctionConsumer(13) {
                    // The flag follows whatever the camera reports, so a false result leaves the
                    // UI showing no recording.
                    isLiveActive.set(it)
                }, FunctionConsumer(14) { Timber.e(it.message) })
                .addToDisposeBag(disposables)
        }
    }

    /**
     * Uses the same directory handling as startRecording. After a successful capture, the path is
     * passed to saveImageCommand, which records it on the product, in the cache and in the media
     * store.
     */
    fun takeSnapshot() {
        var dirExists = false
        try {
            val dir = File(
                FileUtils.getExternalFilesDir(streamLabel, context)
            )
            if (!dir.exists()) {
                dir.mkdir()
            }
            dirExists = true
        } catch (e: Exception) {
            // no usable media directory, snapshot is skipped
        }

        if (dirExists) {
            val imageFile = "IMG_" + DateTimeHelper.formatDateTime(
                DateTime.now(),
                "ddMMYYHHmmss"
            ) + ".jpg"

            val imagePath = FileUtils.getExternalFilesDir(streamLabel, context) + File.separator + imageFile
            connectionManager.takeSnapshot(
                channelIndex,
                imagePath
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FunctionConsumer(9) { saveImageCommand.execute(imagePath) }, FunctionConsumer(10) { Timber.e(it.message) })
                .addToDisposeBag(disposables)
        }
    }

    /**
     * Does nothing unless a recording is active. On success the flag is set to the negation of the
     * result, and the video is saved whatever value the camera emitted.
     */
    fun stopRecording() {
        if (isLiveActive.getBooleanValue()) {
            connectionManager.stopRecording(channelIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FunctionConsumer(11) {
                    isLiveActive.set(!it)
                    saveVideoCommand.execute(recordingPath!!)

                }, FunctionConsumer(12) { Timber.e(it.message) })
                .addToDisposeBag(disposables)
        }
    }

    /**
     * Does nothing without zoom settings. Otherwise it reads the full camera config, changes only
     * the digital zoom and sends the config back, so other camera parameters keep their current
     * values.
     */
    fun setZoom() {
        val settings = zoomSettings.getFieldValue() ?: return

        connectionManager.getCameraParamConfig()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(RxFunctionWrapper(19) {
                val setting = (it as HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX).apply {
                    // toByte keeps only the low 8 bits, so positions above 127 wrap to negative
                    // values.
                    byDigitalZoom = settings.zoomPosition.toByte()
                    // JNA write copies the changed field into native memory; without it the set
                    // call would send the old zoom.
                    write()
                }

                connectionManager.setCameraParamConfig(setting)
            })
            .subscribe(FunctionConsumer(19) {
                // Interaction is re-enabled on both success and failure, so a failed zoom does not
                // lock the controls.
                isInteractive.set(false)
            }, FunctionConsumer(20) {
                isInteractive.set(false)
                Timber.e(it.message)
            })
            .addToDisposeBag(disposables)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
