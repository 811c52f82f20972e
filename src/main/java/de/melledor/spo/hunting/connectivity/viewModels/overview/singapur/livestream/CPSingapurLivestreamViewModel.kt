/*
 * Drives a livestream screen for one connected product. initializeCommand loads the product by id
 * and, when it is a SingapurModel, stores it in singapurModel and feeds the device's connection
 * state into isStreamReady. The snapshot and record commands read singapurModel, so they only
 * succeed after initialization has stored a model. Each appends one new image or video entry to
 * the product's files, saves it through the connected product service and writes the saved result
 * back. All subscriptions go into the disposables bag used across the class.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.toSingle
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomSettings
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.LivestreamStateModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.repository.DefaultCPDti4Repository
import de.melledor.spo.hunting.connectivity.repository.IDefaultCPDti4Repository
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.analytics.AppEventWithParams
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache
import de.melledor.spo.hunting.shared.extensions.hasContent
import de.melledor.spo.hunting.shared.extensions.subscribeWithResult
import de.melledor.spo.hunting.shared.helpers.DateTimeHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import org.joda.time.DateTime

class CPSingapurLivestreamViewModel(
    private val connectedProductService: IConnectedProductService,
    private val singapurConnectionManager: ICPSingapurConnectionManager,
    internal val wifiManager: IHuntingWifiManager,
    settings: IStreamingSettings,
    private val connectedProductCache: IConnectedProductsMediaCache,
    dti4repository: DefaultCPDti4Repository
) : CPLivestreamBaseViewModel(
    settings
) {

    /**
     * Keeps the concrete repository that was passed in, but exposes it only through its interface
     * type.
     */
    internal val dti4repository: IDefaultCPDti4Repository = dti4repository

    // region Observables & Commands

    var connectedAt: DateTime? = null

    /**
     * Holds the last product that was loaded or saved. It stays empty until initializeCommand
     * receives a SingapurModel, and streamLabel, both media commands and the recording event read
     * it.
     */
    val singapurModel = ObservableField<SingapurModel>()
    val zoomSettings = ObservableField<DelhiZoomSettings>()

    /**
     * A product that is not a SingapurModel is ignored: the map still completes with Unit, but
     * nothing is stored or observed.
     */
    val initializeCommand = RxCommand<LivestreamStateModel, Unit> { model ->
        return@RxCommand connectedProductService.fetchConnectedProduct(model.id).map { connectedProduct ->
            if (connectedProduct is SingapurModel) {
                singapurModel.setFieldValue(connectedProduct)

                // Each connected event overwrites connectedAt with the current time; it stays null
                // until the first connected event. A disconnected event only clears
                // isStreamReady.
                singapurConnectionManager.observeDeviceState(connectedProduct.serialNumber)
                    .subscribe { isConnected ->
                        if (isConnected) {
                            connectedAt = DateTime.now()
                        }
                        isStreamReady.setBooleanValue(isConnected)
                    }
                    .addToDisposeBag(disposables)
            }
        }
    }.also { disposables.add(it) }

    /**
     * Recomputed on each read, and falls back to "singapur" when no model is loaded or its
     * pathName is null.
     */
    override val streamLabel: String
        get() = singapurModel.getFieldValue()?.pathName ?: "singapur"
    override val streamUrl = "rtsp://192.168.11.220/1/h264major"

    /**
     * Takes the local path of the captured image and, once the product is saved, emits that same
     * path.
     */
    override val snapshotCommand = RxCommand<String, String> { path ->
        val model = singapurModel.getFieldValue() ?: return@RxCommand Single.error<String>(NullPointerException())

        // Uses a fresh random id for each capture, so two snapshots with the same path still
        // become separate media entries.
        val mediaId = UUID.randomUUID().toString()

        val image = UploadMediaModel(
            mediaId = mediaId,
            file = File(path),
            type = MediaTypeApiModel.Image
        ).apply {
            entryId = model.id
        }

        // Appends to the existing files and treats a null list as empty, so earlier media entries
        // are kept.
        val connectedProduct = model.copy(
            files = model.files.orEmpty().plus(image)
        )

        return@RxCommand connectedProductService
            .saveConnectedProduct(connectedProduct)
            .toSingle()
            .map {
                // The field and the cache change only after a successful save. On failure the
                // Single errors and singapurModel keeps its previous value.
                singapurModel.setFieldValue(it)
                connectedProductCache.storeAll(listOf(image))
                path
            }
    }.also { disposables.add(it) }

    /**
     * Follows the same flow as snapshotCommand with a Video entry. The inner lambda names its
     * parameter savedProduct, so the map returns the outer path `it`.
     */
    override val recordCommand = RxCommand<String, String> {
        val model = singapurModel.getFieldValue() ?: return@RxCommand Single.error<String>(NullPointerException())

        val mediaId = UUID.randomUUID().toString()
        val video = UploadMediaModel(
            mediaId = mediaId,
            file = File(it),
            type = MediaTypeApiModel.Video
        ).apply {
            entryId = model.id
        }

        val connectedProduct = model.copy(
            files = model.files.orEmpty().plus(video)
        )

        return@RxCommand connectedProductService
            .saveConnectedProduct(connectedProduct)
            .toSingle()
            .map { savedProduct ->
                singapurModel.setFieldValue(savedProduct)
                connectedProductCache.storeAll(listOf(video))
                it
            }
    }.also { disposables.add(it) }

    /**
     * Both flags start false. AtomicBoolean lets callers test and change a flag in one step.
     */
    val isSnapshotInProgress = AtomicBoolean()
    val isRecordingInProgress = AtomicBoolean()

    /** Set when the screen is left while recording; the screen closes once the video is saved. */
    var closeAfterRecording = false

    val isZoomMenuVisible = ObservableBoolean()

    // endregion

    // region Helper

    init {

        // With streaming disabled, the stored settings are cleared and the help bottom sheet state
        // is toggled once, when the view model is built.
        if (!settings.isStreamingEnabled) {
            settings.clearSettings()
            rxToggleHelpBottomSheetState.execute(Unit)
        }
    }

    @Suppress("CheckResult")
    fun updateZoomLevel() {
        // Fetches on the io scheduler and delivers on the main thread, so zoomSettings is written
        // from the UI thread.
        dti4repository.getZoom()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithResult { zoom ->
                zoomSettings.setFieldValue(zoom)
            }
            .addToDisposeBag(disposables)
    }

    fun createRecordingStartedEvent(): AppEventWithParams {
        // The pattern gives day, month and four-digit year, separated by dots.
        val monthFormat = "dd.MM.yyyy"
        val date = DateTimeHelper.formatDateTime(DateTime.now(), monthFormat)
        // This is true only when a model is loaded, its productNumber is non-null and hasContent
        // returns true. Otherwise the Singapur event is used.
        val isHavanna = singapurModel.getFieldValue()?.productNumber?.hasContent() == true

        return if (isHavanna) {
            ConnectedProductsEvent.HavannaVideoRecordingStarted(date)
        } else {
            ConnectedProductsEvent.SingapurVideoRecordingStarted(date)
        }
    }

    // endregion

    companion object {
        const val DEFAULT_STREAM = 0
    }
}
