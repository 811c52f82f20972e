/*
 * Runs the live stream screen for a connected product. livestreamStateCommand fetches the product
 * by id, keeps it if it is a Dti4Model, and follows that device's connection state to drive
 * isStreamReady. The snapshot and record commands each add a new image or video file entry to the
 * kept product and save it through the connected product service. On success they replace the kept
 * product with the saved result and cache the new file. Both saves need initialize to have stored
 * a product first. Commands and subscriptions are all added to the shared disposeBag.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.livestream

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.createSingleWithSchedulers
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomSettings
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.LivestreamStateModel
import de.melledor.spo.hunting.connectivity.repository.IDefaultCPDti4Repository
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.extensions.subscribeWithHandler
import de.melledor.spo.hunting.shared.providers.settings.Dti4StreamingSettings
import io.reactivex.Single
import io.reactivex.Single.error
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import java.io.File
import java.util.UUID.randomUUID
import java.util.concurrent.atomic.AtomicBoolean

class CPDti4LivestreamViewModel(
    private val connectedProductService: IConnectedProductService,
    private val dti4ConnectionManager: ICPDti4ConnectionManager,
    internal val wifiManager: IHuntingWifiManager,
    settings: Dti4StreamingSettings,
    private val connectedProductCache: IConnectedProductsMediaCache,
    internal val dti4repository: IDefaultCPDti4Repository,
) : CPLivestreamBaseViewModel(settings) {

    override val snapshotCommand get() = saveImageCommand

    override val recordCommand get() = saveVideoCommand

    /**
     * Set only when the device reports connected, and left unchanged on disconnect. Reading it
     * before the first connection throws UninitializedPropertyAccessException.
     */
    lateinit var connectedAt: DateTime

    override val streamUrl: String = "rtsp://192.168.11.220/1/h264major"

    override val streamLabel: String
        get() = currentProduct.getFieldValue()?.pathName ?: "Dti4"

    /**
     * Set by initialize and replaced after every successful save, so each later save builds on the
     * latest saved files list.
     */
    private val currentProduct = ObservableField<Dti4Model>()

    val zoomSettings = ObservableField<DelhiZoomSettings>()

    fun updateZoomLevel() {
        // The fetch runs on the io scheduler and the result arrives on the main thread. Each call
        // adds another subscription to disposeBag.
        dti4repository.getZoom()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithHandler {
                zoomSettings.setFieldValue(it)
            }.disposeWith(disposeBag)
    }

    /**
     * The input is a local file path, and on success the same path is emitted.
     */
    internal val saveImageCommand =
        RxCommand<String, String> { saveImageToCache(it) }
            .also { disposeBag.add(it) }

    internal val saveVideoCommand =
        RxCommand<String, String> { saveVideoToCache(it) }
            .also { disposeBag.add(it) }

    /**
     * Takes the state carrying the product id and emits Unit once the product is fetched.
     */
    internal val livestreamStateCommand =
        RxCommand<LivestreamStateModel, Unit> { initialize(it) }
            .also { disposeBag.add(it) }

    internal val imageSaveInFlight = AtomicBoolean()

    internal val videoSaveInFlight = AtomicBoolean()

    init {
        // Open the help bottom sheet once
        if (!settings.isStreamingEnabled) {
            // The base class is fully built before this block runs, so its help sheet command can
            // be executed here.
            settings.clearSettings()
            rxToggleHelpBottomSheetState.execute(Unit)
        }
    }

    private fun saveImageToCache(path: String): Single<String> {
        // With no stored product, this returns an error Single with NullPointerException and never
        // calls the service.
        return currentProduct.getFieldValue()?.let {
            val fileModel =
                UploadMediaModel(randomUUID().toString(), File(path), MediaTypeApiModel.Image)
            // The new entry gets a random UUID as its own id, and entryId ties it to the product.
            fileModel.entryId = it.id

            // A null files list counts as empty, so a product with two files is saved with three.
            val updateImagesModel = it.copy(
                files = it.files.orEmpty().plus(fileModel)
            )

            connectedProductService.saveConnectedProduct(updateImagesModel)
                .createSingleWithSchedulers()
                .map {
                    // The stored product is updated only after the save succeeds. Only the new
                    // file is cached, not the whole list.
                    currentProduct.setFieldValue(it)
                    connectedProductCache.storeAll(listOf(fileModel))
                    path
                }
        } ?: error<String>(NullPointerException())
    }

    /**
     * Works like saveImageToCache but tags the entry as Video.
     */
    private fun saveVideoToCache(path: String): Single<String> =
        currentProduct.getFieldValue()?.let {
            val fileModel =
                UploadMediaModel(randomUUID().toString(), File(path), MediaTypeApiModel.Video)
            fileModel.entryId = it.id

            val updateImagesModel = it.copy(
                files = it.files.orEmpty().plus(fileModel)
            )

            connectedProductService.saveConnectedProduct(updateImagesModel)
                .createSingleWithSchedulers()
                .map {
                    currentProduct.setFieldValue(it)

                    connectedProductCache.storeAll(listOf(fileModel))

                    path
                }
        } ?: error<String>(NullPointerException())

    private fun initialize(state: LivestreamStateModel) =
        connectedProductService.fetchConnectedProduct(state.id)
            .map {
                // save product and start dti4 stream if connected
                if (it is Dti4Model) {
                    // Products of any other type are ignored, and the mapped value is Unit either
                    // way.
                    currentProduct.setFieldValue(it)

                    dti4ConnectionManager.observeDeviceState(it.serialNumber)
                        .subscribe { isConnected ->
                            if (isConnected) {
                                connectedAt = DateTime.now()
                            }

                            // Follows every emitted state, so the flag drops to false again on
                            // disconnect.
                            isStreamReady.setBooleanValue(isConnected)
                        }
                        .disposeWith(disposeBag)
                }
            }

    companion object {
        internal const val DEFAULT_INDEX = 0
    }
}
