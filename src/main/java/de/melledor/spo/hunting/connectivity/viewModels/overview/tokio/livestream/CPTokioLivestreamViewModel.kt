/*
 * Drives the livestream screen for a Tokio device. It loads the device model, follows the device's
 * connection state to set stream readiness, and saves snapshots and recordings by appending them
 * to the model's file list. initializeCommand has to run first, because both save commands fail
 * with NullPointerException while tokioModel is empty. Each save persists an updated copy through
 * connectedProductService, then writes the returned model back into tokioModel and caches the new
 * entry. The save commands are also exposed to the base class as its snapshot and record commands,
 * and every command and subscription is added to disposables.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.livestream

import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.applySchedulers
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.LivestreamStateModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache

import io.reactivex.Single

import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import org.joda.time.DateTime

class CPTokioLivestreamViewModel(
    settings: IStreamingSettings,
    val wifiManager: IHuntingWifiManager,
    val tokioConnectionManager: ICPTokioConnectionManager,
    val connectedProductService: IConnectedProductService,
    val connectedProductCache: IConnectedProductsMediaCache,
    val tokioProductService: ITokioProductService
) : CPLivestreamBaseViewModel(settings) {

    /**
     * Empty until initializeCommand stores a fetched TokioModel. The save commands and streamLabel
     * read it.
     */
    val tokioModel = ObservableField<TokioModel>()

    /**
     * Takes the path of a captured image file and emits that same path once the updated model has
     * been saved.
     */
    val saveImageCommand: RxCommand<String, String> = RxCommand<String, String> { path ->
        val tokio = tokioModel.getFieldValue()
            ?: return@RxCommand Single.error<String>(NullPointerException())

        val entry = UploadMediaModel(
            UUID.randomUUID().toString(),
            File(path),
            MediaTypeApiModel.Image
        ).also { it.entryId = tokio.id }

        // Builds a new list instead of changing the old one. A null files list counts as empty, so
        // the first save gives a list with one entry.
        val updated = tokio.copy(files = (tokio.files ?: emptyList()) + entry)

        // tokioModel and the cache change only inside map, after the save succeeds. A failed save
        // leaves both as they were.
        return@RxCommand connectedProductService.saveConnectedProduct(updated).applySchedulers().map {
            tokioModel.setFieldValue(it)
            connectedProductCache.storeAll(listOf(entry))
            path
        }

    }.also { disposables.add(it) }

    /**
     * Follows the same flow as saveImageCommand, except that the entry is tagged as Video.
     */
    val saveVideoCommand: RxCommand<String, String> = RxCommand<String, String> { path ->
        val tokio = tokioModel.getFieldValue()
            ?: return@RxCommand Single.error<String>(NullPointerException())

        val entry = UploadMediaModel(
            UUID.randomUUID().toString(),
            File(path),
            MediaTypeApiModel.Video
        ).also { it.entryId = tokio.id }

        val updated = tokio.copy(files = (tokio.files ?: emptyList()) + entry)

        return@RxCommand connectedProductService.saveConnectedProduct(updated).applySchedulers().map {
            tokioModel.setFieldValue(it)
            connectedProductCache.storeAll(listOf(entry))
            path
        }
    }.also { disposables.add(it) }

    override val streamUrl: String = "rtsp://192.168.11.220:554/1/h264major"

    override val snapshotCommand = saveImageCommand
    override val recordCommand = saveVideoCommand
    /**
     * Read again on every access, so it follows tokioModel. Before initialization, or when the
     * name is null, it returns "Tokio".
     */
    override val streamLabel: String
        get() {
            val model = tokioModel.getFieldValue()
            return model?.name ?: "Tokio"
        }

    /**
     * Assigned only when the device reports that it is connected. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var connectedTime: DateTime

    val imageSaving = AtomicBoolean()
    val videoSaving = AtomicBoolean()

    init {
        // With streaming disabled, settings are cleared and playCommand runs during
        // construction, before any other command runs.
        if (!settings.isStreamingEnabled) {
            settings.clearSettings()
            playCommand.execute(Unit)
        }
    }

    /**
     * Fetches the product by state.id. Only a TokioModel result is stored and watched; any other
     * kind of product completes with Unit and changes nothing.
     */
    val initializeCommand: RxCommand<LivestreamStateModel, Unit> = RxCommand<LivestreamStateModel, Unit> { state ->
        return@RxCommand connectedProductService.fetchConnectedProduct(state.id).map {
            if (it is TokioModel) {
                tokioModel.setFieldValue(it)

                // The subscription is created inside map, so every run of the command adds another
                // device-state subscription to disposables.
                tokioConnectionManager.observeDeviceState(it.serialNumber)
                    .subscribe { isConnected ->
                        if (isConnected) {
                            connectedTime = DateTime.now()
                        }

                        // Readiness follows every state change, so a disconnect sets isStreamReady
                        // to false while connectedTime keeps the time of the last connect.
                        isStreamReady.setBooleanValue(isConnected)
                    }
                    .addToDisposeBag(disposables)
            }
        }
    }.also { disposables.add(it) }
}
