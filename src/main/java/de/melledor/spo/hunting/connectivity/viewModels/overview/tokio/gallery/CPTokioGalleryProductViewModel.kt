/*
 * Runs the gallery screen for media stored on a connected product. It loads the item list, tracks
 * which items the user has selected, deletes the selected items, copies them to a local path and
 * fetches single items into a preview directory. Each action is an RxCommand wrapping a Single,
 * and the RxCommandProgress fields expose whether that command is running. Selection lives in the
 * base class's selectedItems and selectionMode, and leaving selection mode clears it. After a
 * copy, the new files are added to the model held by root and to the media cache, and then the
 * originals are either deleted or selection mode ends.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.applySchedulers
import de.melledor.spo.hunting.connectivity.exceptions.NotAllFilesProcessedException
import de.melledor.spo.hunting.connectivity.interfaces.ICPGalleryPreview
import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadSelectedMediaRequest
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GalleryItemViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryBaseViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.flattenItems
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.corecommand.rx.ProgressState
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.modules.PreviewDirectory
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeList
import de.melledor.spo.hunting.shared.extensions.observeState
import de.melledor.spo.hunting.shared.extensions.subscribeSafe
import de.melledor.spo.hunting.shared.extensions.toObservableList
import de.melledor.spo.hunting.shared.models.consts.domain.FileType

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.UUID

import javax.inject.Inject

import org.joda.time.DateTime

/**
 * Two IConnectedProductService instances are injected: only loadGallery uses service, and every
 * other operation uses connectedProductService.
 */
class CPTokioGalleryProductViewModel @Inject constructor(
    val root: CPTokioGalleryViewModel,
    override val filtersProvider: ICPGalleryFiltersProvider,
    val service: IConnectedProductService,
    val connectedProductService: IConnectedProductService,
    val connectedProductCache: IConnectedProductsMediaCache,
    val analyticsProvider: IAnalyticsProvider,
    globalSettings: IGlobalSettings,
    @PreviewDirectory val previewDirectory: File
) : CPGalleryBaseViewModel<TokioModel>(root, globalSettings),
    ICPGalleryPreview {

    /**
     * Runs at construction, on every updates emission and whenever root reports deleted media.
     */
    val loadGalleryCommand = RxCommand<Unit, Unit>(::loadGallery).disposeWith(disposeBag)

    val loadProgress = RxCommandProgress(loadGalleryCommand).also { it.disposeWith(disposeBag) }

    /**
     * The Boolean tells whether the items were copied before deletion, which only changes the
     * analytics event that gets sent.
     */
    val deleteMediaCommand: RxCommand<Boolean, List<ICPGalleryItemModel>> =
        RxCommand<Boolean, List<ICPGalleryItemModel>>(::deleteSelectedMedia).disposeWith(disposeBag)

    val downloadSelectedMediaCommand: RxCommand<DownloadSelectedMediaRequest, List<String>> =
        RxCommand<DownloadSelectedMediaRequest, List<String>>(::downloadSelectedMedia).disposeWith(disposeBag)
    /**
     * Follows downloadSelectedMediaCommand, including the cache save and the deletion choice
     * chained after it.
     */
    val downloadProgress = RxCommandProgress(downloadSelectedMediaCommand).also { it.disposeWith(disposeBag) }

    val downloadPreviewMediaCommand: RxCommand<ICPGalleryItemModel, ICPGalleryItemModel> =
        RxCommand<ICPGalleryItemModel, ICPGalleryItemModel>(::downloadPreviewItem).disposeWith(disposeBag)

    /**
     * Its state is copied into a local field in init.
     */
    val downloadPreviewProgress = RxCommandProgress(downloadPreviewMediaCommand).also { it.disposeWith(disposeBag) }

    var selectedIndex = -1

    init {
        val previewProgressState = ObservableField<ProgressState>()
        val mediaDeleted = root.mediaDeletedObservable

        // Taps on items do nothing here; items are picked through onModelSelected.
        onItemClick = { }

        // Turning selection mode off clears each item's isSelected flag before emptying the list,
        // so no item stays shown as ticked.
        selectionMode.observeBoolean {
            if (!it) {
                selectedItems.forEach { item -> item.isSelected.setBooleanValue(false) }
                selectedItems.clear()
            }
        }

        // loading is true while at least one item is selected and false once the list is empty.
        selectedItems.observeList {
            loading.setBooleanValue(!selectedItems.isEmpty())
        }

        // Only a successful delete removes the selected items from the shown sections.
        deleteMediaCommand.results.subscribe {
            removeSelectedItems()
        }.addToDisposeBag(disposeBag)

        updates.subscribeSafe {
            loadGalleryCommand.execute()
        }.addToDisposeBag(disposeBag)

        // Starts the first load as soon as the view model is built.
        loadGalleryCommand.execute()
        // Copies each preview progress state into the local previewProgressState.
        downloadPreviewProgress.progressState.observeState(previewProgressState::set)

        // Deletions reported by root reload the whole list instead of patching it.
        mediaDeleted.subscribeSafe {
            loadGalleryCommand.execute()
        }.addToDisposeBag(disposeBag)
    }

    /**
     * Flags, the list and loading are reset here first, so the selectionMode observer finds
     * nothing left to clear.
     */
    override fun exitSelectionMode() {
        selectedItems.forEach { item ->
            item.isSelected.setBooleanValue(false)
        }

        selectedItems.clear()
        loading.setBooleanValue(false)

        super.exitSelectionMode()
    }

    /**
     * Deselection removes the model from selectedItems; the model's own isSelected flag is not
     * changed here.
     */
    override fun onModelSelected(selectedModel: GalleryItemViewModel, selected: Boolean) {
        if (selected) {
            selectedItems.add(selectedModel)
        } else {
            selectedItems.remove(selectedModel)
        }
    }

    fun selectMediaByModel(model: ICPGalleryItemModel) {
        // Matches by name only, and only the first match in the flattened sections is selected; if
        // nothing matches, nothing happens.
        val galleryItemViewModel = sections.flattenItems().firstOrNull { it.galleryItemModel.name == model.name }

        galleryItemViewModel?.run {
            onModelSelected(this, true)
        }
    }

    /**
     * Each fetched item is tagged with the Tokio FTP configuration before mapToImages builds the
     * sections. The Unit argument is ignored.
     */
    private fun loadGallery(unit: Unit): Single<Unit> =
        mapToImages(service.fetchGalleryItems()
            .map { items -> items.map { it.updateFtpConfiguration(ConnectedProductFtpConfiguration.Tokio) } }
            .observeOn(AndroidSchedulers.mainThread()))

    /**
     * For each selected item, the file is deleted, one analytics event is sent and the item is
     * returned unchanged. The work runs on the IO scheduler and results arrive on the main thread.
     */
    fun deleteSelectedMedia(transferred: Boolean): Single<List<ICPGalleryItemModel>> =
        connectedProductService.processGalleryItems(
            items = selectedItems.map { it.galleryItemModel }.toObservableList(),
            transformer = {
                connectedProductService.deleteFile(it.file)

                when {
                    // The type and the flag pick one of four events; for example, a video with
                    // transferred = true sends TokioProductVideoTransferredDeleted. Items of any
                    // other type send no event.
                    it.type == FileType.Image && !transferred ->
                        analyticsProvider.trackEvent(ConnectedProductsEvent.TokioProductImageDeleted)
                    it.type == FileType.Image && transferred ->
                        analyticsProvider.trackEvent(ConnectedProductsEvent.TokioProductImageTransferredDeleted)
                    it.type == FileType.Video && !transferred ->
                        analyticsProvider.trackEvent(ConnectedProductsEvent.TokioProductVideoDeleted)
                    it.type == FileType.Video && transferred ->
                        analyticsProvider.trackEvent(ConnectedProductsEvent.TokioProductVideoTransferredDeleted)
                }
                it
            }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /***
     * @param request [DownloadSelectedMediaRequest] request
     ***/
    fun downloadSelectedMedia(request: DownloadSelectedMediaRequest): Single<List<String>> {
        // Each selected item is copied to request.localPath, and the callback sends a transferred
        // event for images and videos only.
        return connectedProductService.processGalleryItems(
            items = selectedItems.map { it.galleryItemModel }.toObservableList(),
            transformer = {
                connectedProductService.uploadGalleryItem(it, request.localPath) { item ->
                    when (item.type) {
                        FileType.Image ->
                            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioProductImageTransferred)
                        FileType.Video ->
                            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioProductVideoTransferred)
                        else -> Unit
                    }
                }
            }
        ).flatMap {
            // On full success, every copied item is added to the model and the cache, and their
            // local paths become the result.
            saveDownloadedMediaToCache(request.localPath, it)
        }.onErrorResumeNext { throwable: Throwable ->
            // Files that were downloaded before the failure are still stored, then the error is passed on
            when (throwable) {
                is NotAllFilesProcessedException ->
                    saveDownloadedMediaToCache(request.localPath, throwable.succeededFiles)
                        .flatMap { Single.error<List<String>>(throwable) }
                else -> Single.error<List<String>>(throwable)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {

                // This runs on the main thread after success only. Deleting passes transferred =
                // true, so the transferred-deleted events are sent. After a failure, selection
                // mode stays on.
                if (request.deleteAfterDownload) {
                    deleteMediaCommand.execute(true)
                } else {
                    selectionMode.setBooleanValue(false)
                }

                it
            }
    }

    /**
     * Copies one item into previewDirectory. The callback is empty, so no analytics are sent for
     * previews.
     */
    private fun downloadPreviewItem(item: ICPGalleryItemModel): Single<ICPGalleryItemModel> =
        Single.fromCallable {
            connectedProductService.uploadGalleryItem(item, previewDirectory.path) { }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * If root holds no current model, this fails with a NullPointerException and nothing is saved
     * or cached.
     */
    private fun saveDownloadedMediaToCache(
        localPath: String,
        items: List<ICPGalleryItemModel>
    ): Single<List<String>> =
        root.tokioModel.getFieldValue()?.let { currentModel ->
            val uploads = items.mapNotNull { item ->
                when (item.type) {
                    // Each item gets a media type, and Unknown items are dropped; three items with
                    // one Unknown give two uploads. Each upload's file is localPath/name.
                    FileType.Image -> MediaTypeApiModel.Image
                    FileType.Video -> MediaTypeApiModel.Video
                    FileType.Unknown -> null
                }?.let { mediaType ->
                    UploadMediaModel(
                        UUID.randomUUID().toString(),
                        File("$localPath/${item.name}"),
                        mediaType
                    ).apply {
                        // created keeps the item's date even when it is null, while date falls
                        // back to the current time.
                        entryId = currentModel.id
                        created = item.date
                        date = item.date ?: DateTime.now()
                    }
                }
            }

            // A missing files list counts as empty, so the new uploads are appended to whatever
            // files the model already had.
            connectedProductService.saveConnectedProduct(
                currentModel.copy(files = currentModel.files.orEmpty() + uploads)
            )
                .applySchedulers()
                .map { tokioModel: TokioModel ->
                    root.tokioModel.setFieldValue(tokioModel.copy())
                    // The root model is replaced before caching. The returned paths look like
                    // "/dir/a.jpg" for localPath "/dir" and name "a.jpg".
                    connectedProductCache.storeAll(uploads)

                    uploads.map { it.file.path }
                }
        } ?: Single.error<List<String>>(NullPointerException())
}
