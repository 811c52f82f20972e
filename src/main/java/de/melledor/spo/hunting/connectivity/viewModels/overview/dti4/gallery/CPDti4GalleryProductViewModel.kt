package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.applySchedulers
import de.melledor.spo.hunting.connectivity.exceptions.NotAllFilesProcessedException
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadSelectedMediaRequest
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GalleryItemViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.providers.dti4.CPDti4GalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryBaseViewModel
import de.melledor.spo.hunting.core.extensions.currentValue
import de.melledor.spo.hunting.core.extensions.update
import de.melledor.spo.hunting.core.extensions.updateValue
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.extensions.onChanged
import de.melledor.spo.hunting.shared.extensions.onListChanged
import de.melledor.spo.hunting.shared.extensions.subscribeOnNext
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.io.File
import java.util.UUID
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Gallery screen for a DTI4 device: loads its media, tracks a multi-selection, and deletes or
 * downloads the selected items, writing downloaded files into the root model and the media cache.
 */
class CPDti4GalleryProductViewModel @Inject constructor(
    root                    : CPDti4GalleryViewModel,
    galleryFiltersProvider  : CPDti4GalleryFiltersProvider,
    connectedProductService : ConnectedProductsService,
    connectedProductCache   : IConnectedProductsMediaCache,
    analyticsProvider       : AnalyticsProvider,
    globalSettings          : GlobalSettings
) : CPGalleryBaseViewModel<Dti4Model>(root, globalSettings) {

    val            galleryRoot                                   = root
    override val   filtersProvider : ICPGalleryFiltersProvider           = galleryFiltersProvider
    val            product : IConnectedProductService            = connectedProductService
    val            cache   : IConnectedProductsMediaCache        = connectedProductCache
    val            analyt  : IAnalyticsProvider                  = analyticsProvider
    var            tab                                           = -1
    /**
     * Runs once at the end of init and again on every emission of updates; its result is produced
     * by mapToImages.
     */
    val            fetch   : RxCommand<Unit, Unit>               = RxCommand<Unit, Unit> {
            // Gallery entries read from the device are tagged with the DTI4 FTP configuration
            val source = product.fetchGalleryItems()
                .map { files -> files.map { it.updateFtpConfiguration(ConnectedProductFtpConfiguration.Dti4) } }
            mapToImages(source)
        }
        .apply { disposeBag.add(this) }
    /**
     * Progress wrapper over fetch, disposed with the same bag as the commands.
     */
    val            fetchP  : RxCommandProgress                   = RxCommandProgress(fetch).apply { disposeWith(disposeBag) }
    /**
     * The Boolean argument is the "transferred" flag, which only changes which analytics event is
     * tracked per item.
     */
    val            deleteMediaCommand : RxCommand<Boolean, Unit> = RxCommand<Boolean, Unit>(::deleteSelectedMedia)
        .apply { disposeBag.add(this) }
    /**
     * Emits the local paths of the files that were added to the cache.
     */
    val            downloadSelectedMediaCommand: RxCommand<DownloadSelectedMediaRequest, List<String>> = RxCommand<DownloadSelectedMediaRequest, List<String>>(::downloadSelectedMedia)
        .apply { disposeBag.add(this) }
    val            downlP  : RxCommandProgress                   = RxCommandProgress(downloadSelectedMediaCommand).apply { disposeWith(disposeBag) }

    init {
        // Subscriptions
        onItemClick = {}
        // Turning selection mode off unchecks every selected item and empties the list, so later
        // commands see no stale selection.
        selectionMode.onChanged { active ->
            if (!active) {
                selectedItems.forEach { it.isSelected.update(false) }
                selectedItems.clear()
            }
        }
        // Loading follows the selection: true while at least one item is selected, false once the
        // list is empty.
        selectedItems.onListChanged { loading.update(!selectedItems.isEmpty()) }
        // Selected items are removed from the gallery only after a delete succeeds; a failed
        // delete leaves them in place.
        deleteMediaCommand.results.subscribe { removeSelectedItems() }.disposeWith(disposeBag)
        updates.subscribeOnNext { fetch.execute() }.disposeWith(disposeBag)
        // The initial fetch runs last, after all subscriptions above are in place.
        fetch.execute()
    }

    /**
     * Clears the selection and resets loading before the base class handles the rest of leaving
     * selection mode.
     */
    override fun exitSelectionMode() {
        selectedItems.forEach { it.isSelected.update(false) }
        selectedItems.clear()
        loading.update(false)
        super.exitSelectionMode()
    }

    /**
     * Selecting adds the model to selectedItems and deselecting removes it, which in turn drives
     * the loading flag.
     */
    override fun onModelSelected(selectedModel: GalleryItemViewModel, isSelected: Boolean) {
        if (isSelected) selectedItems.add(selectedModel)
        else selectedItems.remove(selectedModel)
    }

    /**
     * Items are handled one after another from a snapshot of the selection; if any deleteFile call
     * throws, the remaining items are skipped and the Single fails.
     */
    private fun deleteSelectedMedia(transferred: Boolean): Single<Unit> {
        return Observable.fromIterable(selectedItems.map { it.galleryItemModel })
            .map { item ->
                product.deleteFile(item.file)
                // The event depends on type and flag, e.g. an image deleted with transferred =
                // true tracks Dti4ProductImageTransferredDeleted.
                val isImg = item.type == FileType.Image
                val isVid = item.type == FileType.Video
                when {
                    !transferred && isImg -> ConnectedProductsEvent.Dti4ProductImageDeleted
                    isImg && transferred  -> ConnectedProductsEvent.Dti4ProductImageTransferredDeleted

                    !transferred && isVid -> ConnectedProductsEvent.Dti4ProductVideoDeleted
                    transferred && isVid  -> ConnectedProductsEvent.Dti4ProductVideoTransferredDeleted

                    // other file types are not logged
                    else                  -> return@map item
                }.apply {
                    analyt.trackEvent(this)
                }
                // The item itself is emitted for every type; only the analytics call differs.
                item
            }
            .toList()
            .map { Unit }
    }

    /**
     * Each selected item is transferred in turn through uploadGalleryItem, with a callback that
     * tracks one analytics event per image or video.
     */
    private fun downloadSelectedMedia(request: DownloadSelectedMediaRequest): Single<List<String>> {
        return Observable.fromIterable(selectedItems.map { it.galleryItemModel })
            .concatMapSingle { item ->
                Single.fromCallable { product.uploadGalleryItem(item, request.localPath) { downloaded ->
                    when (downloaded.type) {
                        // Images and videos map to their transfer events; any other type yields
                        // null, so nothing is tracked.
                        FileType.Image -> ConnectedProductsEvent.Dti4ProductImageTransferred
                        FileType.Video -> ConnectedProductsEvent.Dti4ProductVideoTransferred
                        else           -> null
                    }?.apply {
                        analyt.trackEvent(this)
                    }
                    Unit
                } }
            }
            .toList()
            .flatMap { saveDownloadedMediaToCache(request.localPath, it) }
            .onErrorResumeNext(Function<Throwable, Single<List<String>>> { error ->
                // Keep the files that did arrive before passing the error on
                if (error is NotAllFilesProcessedException) {
                    // Files that did arrive are still written to the model and cache, and then the
                    // original error is re-emitted, so callers see a failure even though part of
                    // the download was saved.
                    saveDownloadedMediaToCache(request.localPath, error.succeededFiles)
                        .flatMap { Single.error<List<String>>(error) }
                } else {
                    // Other errors pass through untouched and nothing is cached.
                    Single.error(error)
                }
            })
            .map { paths ->
                if (request.deleteAfterDownload) {
                    // With deleteAfterDownload, the downloaded items are deleted on the device as
                    // transferred; removal from the gallery then follows through the results
                    // subscription in init.
                    deleteMediaCommand.execute(true)
                } else {
                    // Otherwise leaving selection mode clears the selection through the observer
                    // in init.
                    selectionMode.update(false)
                }
                paths
            }
    }

    /**
     * Fails with NullPointerException when the root model has no current value; otherwise the
     * returned Single completes only after the device save succeeds.
     */
    private fun saveDownloadedMediaToCache(userTempPath: String, files: List<ICPGalleryItemModel>): Single<List<String>> =

        galleryRoot.model.currentValue()?.let { model ->
            val uploads = files.mapNotNull {
                // Unknown files are dropped, e.g. [a.jpg as Image, x as Unknown] with path "tmp"
                // gives a single upload at "tmp/a.jpg".
                when (it.type) {
                    FileType.Image   -> MediaTypeApiModel.Image
                    FileType.Video   -> MediaTypeApiModel.Video
                    FileType.Unknown -> null
                }?.let { mediaType ->
                    UploadMediaModel(
                        UUID.randomUUID().toString(),
                        File("$userTempPath/${it.name}"),
                        mediaType)
                        .also { med ->
                            med.entryId = model.id
                            // created keeps the item date even if it is null, while date falls
                            // back to the current time.
                            med.created = it.date
                            med.date    = it.date ?: DateTime.now()
                        }
                }
            }

            // New uploads are appended to the existing files, with null files treated as empty,
            // and the whole model is saved.
            product.saveConnectedProduct(model.copy(files = (model.files ?: emptyList()) + uploads))
                .applySchedulers()

                // Save to local cache and return resulting paths
                .map { dti4Model ->
                    galleryRoot.model.updateValue(dti4Model.copy())
                    // The cache is written only after the device save succeeds, so a failed save
                    // leaves the cache unchanged.
                    cache.storeAll(uploads)

                    // Paths are built from userTempPath and item names rather than read back from
                    // the saved model.
                    uploads.map { it.file.path }
                }
        }

            ?: Single.error(NullPointerException())
}
