/*
 * Shows and manages the media stored on the connected product held in the root view model's
 * selected model, as a selectable gallery. Loading fetches the product's items, tags each with the
 * Delhi FTP configuration and hands them to the base class's mapToImages; `updates`,
 * `root.mediaDeleted` and construction each start a reload. Delete, download and preview each run
 * through `service.processGalleryItems`, and the progress of the load, download and preview
 * commands is merged into one `progressState`. A download saves its finished files into the
 * selected model and the media cache, then either deletes the selected items from the product or
 * leaves selection mode.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.applySchedulers
import de.melledor.spo.hunting.connectivity.exceptions.NotAllFilesProcessedException
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadSelectedMediaRequest
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GalleryItemViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryBaseViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.flattenItems
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.corecommand.rx.ProgressState
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.DelhiTrackingEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.modules.PreviewDirectory
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.extensions.onBooleanChanged
import de.melledor.spo.hunting.shared.extensions.onListChanged
import de.melledor.spo.hunting.shared.extensions.onValueChanged
import de.melledor.spo.hunting.shared.extensions.subscribeOnNext
import de.melledor.spo.hunting.shared.extensions.toObservableList
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import de.melledor.spo.hunting.shared.models.consts.domain.toApiMediaType
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID
import javax.inject.Inject
import org.joda.time.DateTime

class CPDelhiGalleryProductViewModel @Inject constructor(
    private val root: CPDelhiGalleryViewModel,
    private val galleryFiltersProvider: ICPGalleryFiltersProvider,
    private val service: IConnectedProductService,
    globalSettings: IGlobalSettings,
    private val connectedProductCache: IConnectedProductsMediaCache,
    private val analyticsProvider: IAnalyticsProvider,
    @PreviewDirectory val previewDirectory: File
) : CPGalleryBaseViewModel<DelhiModel>(root, globalSettings) {

    override val filtersProvider: ICPGalleryFiltersProvider get() = galleryFiltersProvider

    /**
     * Shares the root's ObservableField instance, so a model saved after a download is seen here
     * too.
     */
    val model: ObservableField<DelhiModel> = root.selectedModel
    val selectedCount: ObservableInt = root.tabPosition
    /**
     * A plain Boolean read once at construction, so later changes on the root are not seen here.
     */
    val isMultiSelect: Boolean = root.selectionEnabled

    /**
     * Written by three progress trackers; whichever command changed state last decides the value.
     */
    val progressState: ObservableField<ProgressState> = ObservableField()

    /**
     * Pull items
     */
    internal val loadGalleryCommand: RxCommand<Unit, Unit> =
        RxCommand<Unit, Unit>(::loadGallery).also { disposeBag.add(it) }
    private val loadGalleryProgress: RxCommandProgress =
        RxCommandProgress(loadGalleryCommand).apply { addTo(disposeBag) }

    /**
     * Remove items
     */
    internal val deleteSelectedCommand: RxCommand<Boolean, List<ICPGalleryItemModel>> =
        RxCommand<Boolean, List<ICPGalleryItemModel>>(::deleteSelectedMedia).also { disposeBag.add(it) }

    /**
     * Download media items
     */
    val downloadSelectedCommand: RxCommand<DownloadSelectedMediaRequest, List<String>> =
        RxCommand<DownloadSelectedMediaRequest, List<String>>(::downloadSelectedMedia).also { disposeBag.add(it) }
    private val downloadSelectedProgress: RxCommandProgress =
        RxCommandProgress(downloadSelectedCommand).apply { addTo(disposeBag) }

    /**
     * Download single preview image
     */
    val downloadPreviewCommand: RxCommand<ICPGalleryItemModel, ICPGalleryItemModel> =
        RxCommand<ICPGalleryItemModel, ICPGalleryItemModel>(::downloadPreview).also { disposeBag.add(it) }
    private val downloadPreviewProgress: RxCommandProgress =
        RxCommandProgress(downloadPreviewCommand).apply { addTo(disposeBag) }

    /**
     * The subscriptions are registered before the final `loadGalleryCommand.execute()`, so the
     * first load already reports to `progressState` and its results are handled.
     */
    init {
        selectionMode.onBooleanChanged {
            if (!it) {
                // Deselect items and leave select all mode
                deselectAll()
                // Clearing `busy` also fires the `busy` listener below with false.
                busy.setBooleanValue(false)
            }
        }

        /**
         * Update flag depending on whether any items are selected
         */
        selectedItems.onListChanged {
            // `loading` is true exactly while at least one item is selected.
            loading.setBooleanValue(selectedItems.isNotEmpty())
        }

        /**
         * Load media files from connected product
         */
        updates
            .subscribeOnNext {
                loadGalleryCommand.execute()
            }
            .disposeWith(disposeBag)

        // Each change of `busy` is passed on to `selectAll`, so setting it true or false selects
        // or deselects in bulk.
        busy.onBooleanChanged { selectAll(it) }

        /**
         * Remove deleted items from list
         */
        deleteSelectedCommand.results
            .subscribe {
                // `deleteSelectedMedia` read its items from `selectedItems`, so the selection must
                // still hold them when this removal runs.
                removeSelectedItems()
            }
            .disposeWith(disposeBag)

        /**
         * Reload the gallery when media was deleted
         */
        root
            .mediaDeleted
            .subscribeOnNext {
                loadGalleryCommand.execute()
            }
            .disposeWith(disposeBag)

        /**
         * Map RxCommandProgress to current progressState
         */
        loadGalleryProgress.progressState.onValueChanged { progressState.set(it) }
        downloadSelectedProgress.progressState.onValueChanged { progressState.set(it) }
        downloadPreviewProgress.progressState.onValueChanged { progressState.set(it) }

        /**
         * Load the gallery on view model creation
         */
        loadGalleryCommand.execute()
    }

    /**
     * Selecting never changes `busy`; unchecking an item while `busy` is true clears it, which
     * runs `selectAll(false)` through the init listener.
     */
    override fun onModelSelected(selectedModel: GalleryItemViewModel, shouldSelect: Boolean) {
        setItemSelected(selectedModel, shouldSelect)

        if (!shouldSelect) {
            // Exit select all mode if any item is unchecked
            if (busy.getBooleanValue())
                busy.setBooleanValue(false)
        }
    }

    /**
     * Selection and both flags are reset before the base class leaves selection mode.
     */
    override fun exitSelectionMode() {
        deselectAll()

        loading.setBooleanValue(false)
        busy.setBooleanValue(false)

        super.exitSelectionMode()
    }

    /**
     * Loads the media list of the connected product into the gallery
     */
    @Suppress("UNUSED_PARAMETER")
    private fun loadGallery(unit: Unit): Single<Unit> =
        mapToImages(service
            .fetchGalleryItems()
            .map { list -> list.map { it.updateFtpConfiguration(ConnectedProductFtpConfiguration.Delhi) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()))

    /**
     * Deletes each selected item's file on the product and returns the processed items.
     * `downloaded` only picks the tracking event, for example an Image with `downloaded` true
     * reports `DelhiImageTransferredDeleted`.
     */
    internal fun deleteSelectedMedia(downloaded: Boolean): Single<List<ICPGalleryItemModel>> =
        service
            .processGalleryItems(selectedItems.map(GalleryItemViewModel::galleryItemModel).toObservableList(), {
                service.deleteFile(it.file)
                val isImage = it.type == FileType.Image
                val isVideo = it.type == FileType.Video

                when {
                    isImage && !downloaded -> DelhiTrackingEvent.DelhiImageDeleted
                    isImage && downloaded -> DelhiTrackingEvent.DelhiImageTransferredDeleted
                    isVideo && !downloaded -> DelhiTrackingEvent.DelhiVideoDeleted
                    isVideo && downloaded -> DelhiTrackingEvent.DelhiVideoTransferredDeleted
                    else -> null
                }?.let { analyticsProvider.trackEvent(it) }
                // Returning the item lets `processGalleryItems` collect it into the result list.
                it
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Transfers each selected item to `request.localPath`, then saves the successful files to the
     * model and the cache. On a `NotAllFilesProcessedException` the succeeded files are still
     * saved, and the original error is emitted again afterwards; other errors pass through
     * unchanged. The final `map` runs only on full success, so a partial failure neither deletes
     * anything nor leaves selection mode.
     */
    internal fun downloadSelectedMedia(request: DownloadSelectedMediaRequest): Single<List<String>> =
        service
            .processGalleryItems(selectedItems.map(GalleryItemViewModel::galleryItemModel).toObservableList(), {
                // The progress callback passed here is empty, so no per-file progress is reported.
                service.uploadGalleryItem(it, request.localPath) { }
            })
            // Save succeeded downloads
            .flatMap { successfulDownloads ->
                saveDownloadedMediaToCache(this@CPDelhiGalleryProductViewModel, request.localPath, successfulDownloads)
            }
            // If an error occurs we still want to save succeeded downloads
            .onErrorResumeNext { error: Throwable ->
                ((error as? NotAllFilesProcessedException)
                    ?.succeededFiles
                    ?.let { failedFiles -> saveDownloadedMediaToCache(this@CPDelhiGalleryProductViewModel, request.localPath, failedFiles) }
                    ?.flatMap {
                        /*
                         * Saving the succeeded downloads should not affect the
                         * error result of the download
                         */
                        Single.error<List<String>>(error)
                    }
                    ?: Single.error(error))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Delete downloaded items from connected product
                if (request.deleteAfterDownload) {
                    // Passing true makes the delete report the "Transferred" tracking events. The
                    // selection still holds the downloaded items at this point.
                    deleteSelectedCommand.execute(true)
                } else {
                    // Turning selection mode off runs the init listener, which deselects all items
                    // and clears `busy`.
                    selectionMode.setBooleanValue(false)
                }
                it
            }

    /**
     * Downloads a single item into the preview directory
     */
    internal fun downloadPreview(item: ICPGalleryItemModel): Single<ICPGalleryItemModel> =
        service
            .processGalleryItems(listOf(item).toObservableList(), {
                // Only one item is processed, and the result is replaced by the input item itself,
                // not the list that `processGalleryItems` returns.
                service.uploadGalleryItem(it, previewDirectory.path) { }
            })
            .map { item }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Matches by name only, taking the first match across all sections; if no item matches,
     * nothing happens.
     */
    fun selectGalleryItem(item: ICPGalleryItemModel) {
        sections
            .flattenItems()
            .firstOrNull { it.galleryItemModel.name == item.name }
            ?.let {
                onModelSelected(it, true)
            }
    }

    /**
     * The helper lives in the companion object, so it reaches the service, root and cache through
     * the `viewModel` argument.
     */
    private companion object {

        /**
         * Fails with a NullPointerException when the root has no selected model. Otherwise it
         * builds upload models, appends them to the model's files, saves the product and returns
         * the local file paths.
         */
        fun saveDownloadedMediaToCache(viewModel: CPDelhiGalleryProductViewModel, localPath: String, downloadedFiles: List<ICPGalleryItemModel>): Single<List<String>> =
            viewModel.root.selectedModel.getFieldValue()?.let { delhiModel ->
                val delhiId = delhiModel.id

                // Files whose type has no API media type are dropped. For example, three downloads
                // with one unmappable type give two models and two returned paths.
                val requestModels: List<UploadMediaModel> = downloadedFiles
                    .mapNotNull { galleryViewModel ->
                        galleryViewModel
                            .type
                            .toApiMediaType()
                            ?.let {
                                // Each entry gets a fresh random UUID and points at the file named
                                // after the item inside `localPath`.
                                UploadMediaModel(UUID.randomUUID().toString(), File("$localPath/${galleryViewModel.name}"), it).apply {
                                    entryId = delhiId
                                    created = galleryViewModel.date
                                    // `created` keeps a missing date as null, while `date` falls
                                    // back to the current time.
                                    date = galleryViewModel.date ?: DateTime.now()
                                }
                            }
                    }

                // `orEmpty` treats a model with null files as having none, so the first download
                // still appends.
                val updateModel: DelhiModel = delhiModel.copy(files = delhiModel.files.orEmpty() + requestModels)

                viewModel
                    .service
                    .saveConnectedProduct(updateModel)
                    .applySchedulers()
                    .map {
                        // The saved model from the service replaces the root's selected model,
                        // which `model` shares.
                        viewModel.root.selectedModel.setFieldValue(it)
                        viewModel.connectedProductCache.storeAll(requestModels)
                        // Only the models built above are reported, as the paths of their local
                        // files.
                        requestModels.map { it.file.path }
                    }
            }
                ?: Single.error(NullPointerException("DelhiModel cannot be null!"))

    }
}
