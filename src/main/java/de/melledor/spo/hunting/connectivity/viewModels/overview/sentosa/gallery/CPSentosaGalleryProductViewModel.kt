/*
 * Drives the product gallery for a Sentosa product: it loads the gallery, tracks a multi-item
 * selection, and deletes or downloads the selected media. The gallery reloads at construction, on
 * every connectionObservable emission and on each root.mediaDeleted event. Selection state lives
 * in observable fields from the base view model, and some of it is shared with root. The init
 * block wires these fields so that turning selectable off clears the selection. A download fetches
 * each selected file, copies it to the media store, appends upload records to root's sentosaModel
 * and saves it, then either deletes the originals or leaves selection mode.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.applySchedulers
import de.melledor.spo.hunting.connectivity.exceptions.SentosaMediaDeleteException
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryBaseViewModel
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.flattenItems
import de.melledor.spo.hunting.connectivity.managers.ICPSentosaMediaManager
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryItemViewModel
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadSelectedMediaRequest
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.providers.sentosa.CPMediaStoreProvider
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.corecommand.rx.ProgressState
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.SentosaTrackingEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.modules.PreviewDirectory
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeField
import de.melledor.spo.hunting.shared.extensions.observeList
import de.melledor.spo.hunting.shared.extensions.subscribeTo
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import de.melledor.spo.hunting.shared.models.consts.domain.toApiMediaType

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.UUID

import javax.inject.Inject

import org.joda.time.DateTime

/**
 * root is passed to the base class and also owns the selectedTab, hasFilters, sentosaModel and
 * mediaDeleted observables that this class reads and writes.
 */
class CPSentosaGalleryProductViewModel @Inject constructor(val root: CPSentosaGalleryViewModel,
                                                      val mediaManager: ICPSentosaMediaManager,
                                                      val galleryFiltersProvider: ICPGalleryFiltersProvider,
                                                      val service: IConnectedProductService,
                                                      val connectedProductCache: IConnectedProductsMediaCache,
                                                      @PreviewDirectory val previewDirectory: File,
                                                      globalSettings: IGlobalSettings,
                                                      val mediaStoreProvider: CPMediaStoreProvider,
                                                      val analyticsProvider: IAnalyticsProvider) : CPSentosaGalleryBaseViewModel(root, globalSettings) {

    /**
     * Holds the same ObservableInt object as root.selectedTab, so a write through either name is
     * seen by both models.
     */
    val selectedCount: ObservableInt = root.selectedTab

    /**
     * Shares root's hasFilters object rather than copying its current value.
     */
    val selectionEnabled = root.hasFilters

    /**
     * Each command goes into disposeBag, so it is released together with the subscriptions made in
     * init.
     */
    val loadGalleryCommand: RxCommand<Unit, Unit> = RxCommand<Unit, Unit>(ProductGalleryFunction(this, 0))
            .also { disposeBag.add(it) }

    /**
     * The Boolean input is the transferred flag, which chooses the analytics events; the output is
     * the list of deleted models.
     */
    val deleteSelectedCommand: RxCommand<Boolean, List<ICPSentosaGalleryItemModel>> = RxCommand<Boolean, List<ICPSentosaGalleryItemModel>>(::deleteSelectedMedia)
            .also { disposeBag.add(it) }

    val downloadSelectedCommand: RxCommand<DownloadSelectedMediaRequest, List<String>> = RxCommand<DownloadSelectedMediaRequest, List<String>>(::downloadSelectedMedia)
            .also { disposeBag.add(it) }

    val downloadPreviewCommand: RxCommand<SentosaGalleryModel, ICPSentosaGalleryItemModel> = RxCommand<SentosaGalleryModel, ICPSentosaGalleryItemModel>(ProductGalleryFunction(this, 3))
            .also { disposeBag.add(it) }

    /**
     * Single sink for the loading dialog; the loading and both download commands write into it.
     */
    val progressState = ObservableField<ProgressState>()

    init {
        // The progress wrappers are created before any subscription or initial execute, so their
        // progress state covers the first load.
        val galleryProgress = RxCommandProgress(loadGalleryCommand)
        galleryProgress.disposeWith(disposeBag)
        val downloadMediaProgress = RxCommandProgress(downloadSelectedCommand)
        downloadMediaProgress.disposeWith(disposeBag)
        val downloadPreviewProgress = RxCommandProgress(downloadPreviewCommand)
        downloadPreviewProgress.disposeWith(disposeBag)

        // Leaving selection mode clears the selection and resets busy. This is how
        // deleteSelectedCommand results and downloadSelectedMedia return the screen to normal.
        selectable.observeBoolean { selectable ->
            if (!selectable) {
                clearSelection()
                busy.setBooleanValue(false)
            }
        }
        // selectionMode follows the list: adding the first item turns it on, and removing the last
        // item turns it off.
        selectedItems.observeList {
            selectionMode.setBooleanValue(selectedItems.isNotEmpty())
        }

        // Each emission starts a new load, so reconnecting refreshes the gallery.
        connectionObservable.subscribeTo { loadGalleryCommand.executeCommand() }
                .disposeWith(disposeBag)

        // По триггеру busy выделяем все медиа из текущей загруженной галереи
        busy.observeBoolean(this::selectAll)

        // По удалению медиа - удаляем выделенные плитки из UI
        deleteSelectedCommand
                .results
                .subscribe { deleted ->
                    selectedItems.forEach { md ->
                        sections.filter { it.items.contains(md) }
                                .forEach { section ->
                                    section.items.remove(md)
                                    // filter builds a separate list, so removing from sections
                                    // inside this loop does not disturb the iteration. A section
                                    // left with no tiles is dropped entirely.
                                    if (section.items.isEmpty()) {
                                        sections.remove(section)
                                    }
                                }
                    }
                    // This must come after the removal loop. The selectable observer clears
                    // selectedItems, and the loop depends on them to know which tiles to remove.
                    selectable.setBooleanValue(false)
                }.disposeWith(disposeBag)

        // Перезагружаем галерею по событию родительской модели
        root.mediaDeleted.subscribeTo { loadGalleryCommand.executeCommand() }
                .disposeWith(disposeBag)

        // Список команд, по которым нужно показывать диалоги загрузки
        galleryProgress.progressState.observeField(progressState::set)
        // All three wrappers write the same field, so progressState holds whichever emitted last.
        // deleteSelectedCommand has no wrapper and never updates it.
        downloadMediaProgress.progressState.observeField(progressState::set)
        downloadPreviewProgress.progressState.observeField(progressState::set)

        // Первоначальная загрузка
        loadGalleryCommand.executeCommand()
    }

    /**
     * Resets every selection flag. Clearing busy also runs its observer, selectAll, with false.
     */
    fun deselectAll() {
        clearSelection()
        selectionMode.setBooleanValue(false)
        busy.setBooleanValue(false)
        // selectable is only written when it is currently true, so the net effect is always to set
        // it to false.
        if (selectable.getBooleanValue()) {
            selectable.setBooleanValue(!selectable.getBooleanValue())
        }
    }

    /**
     * Emits the local file paths of the upload records that were saved, not the downloaded items.
     * With three selected files, one of whose types has no API media type, there are three
     * downloads and three media store copies, but only two paths come back.
     */
    fun downloadSelectedMedia(downloadRequest: DownloadSelectedMediaRequest): Single<List<String>> {
        return Single.fromCallable {
            // These downloads run synchronously inside the callable; subscribeOn(Schedulers.io())
            // below moves them off the main thread. Each file lands at localPath/name.
            selectedItems.map { mediaManager.downloadVideo(it.galleryModel.model, "${downloadRequest.localPath}/${it.galleryModel.model.name}") }
        }.map { downloaded ->
            downloaded.forEach { model ->

                val mediaType = when (model.type) {
                    // Only Video maps to the video media type; Image and every other FileType are
                    // stored as images.
                    FileType.Video -> MediaTypeApiModel.Video
                    else -> MediaTypeApiModel.Image
                }

                // Every downloaded file is copied before the save step. If the save later fails,
                // these copies and the downloaded files stay in place.
                mediaStoreProvider.copyToMediaStore(model.filePath, mediaType)
            }

            downloaded
        }
                .flatMap {
                    val destinationPath = downloadRequest.localPath
                    // A null sentosaModel fails the whole Single with a NullPointerException
                    // before anything is saved.
                    root
                            .sentosaModel
                            .getFieldValue()
                            ?.let { currentSentosaModel ->

                                val entryId = currentSentosaModel.id
                                // toApiMediaType can return null; such items get no upload record
                                // and are removed by filterNotNull.
                                val qrCodeUploads = it.map { item ->

                                    item.type.toApiMediaType()?.let { apiMediaType ->
                                        val file = File("$destinationPath/${item.name}")

                                        // Each record gets a fresh random id and points at the
                                        // same localPath/name file the download wrote.
                                        val media = UploadMediaModel(
                                                UUID.randomUUID().toString(),
                                                file,
                                                apiMediaType).apply {
                                            this.entryId = entryId
                                            created = item.date
                                            // created keeps the item's date, which may be null,
                                            // while date falls back to the current time.
                                            date = item.date ?: DateTime.now()
                                        }
                                        media
                                    }
                                }.filterNotNull()

                                // A null files list is treated as empty, so the new records are
                                // appended to whatever the model already held.
                                val updatedFiles = (currentSentosaModel.files ?: emptyList()) + qrCodeUploads
                                val resultSentosaModel = currentSentosaModel.copy(files = updatedFiles)

                                // The model is only stored back into root and the cache after the
                                // service returns it. On failure, root keeps its old value.
                                service.saveConnectedProduct(resultSentosaModel)
                                        .applySchedulers()
                                        .map { savedModel ->

                                            root.sentosaModel.setFieldValue(savedModel)

                                            connectedProductCache.storeAll(qrCodeUploads)

                                            qrCodeUploads.map { uploaded -> uploaded.file.path }
                                        }
                            }
                            ?: Single.error(NullPointerException("SentosaModel cannot be null!"))
                }
                .onErrorResumeNext { e -> Single.error(e) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {

                    // This step runs on the main thread because of observeOn, since it touches
                    // observable fields. It is skipped if any earlier step failed, and in that
                    // case the selection is kept.
                    if (downloadRequest.deleteAfterDownload) {
                        // The selection is still intact here, so the delete acts on the same
                        // items. transferred=true picks the "transferred" analytics events, and
                        // the results subscriber then removes the tiles and leaves selection mode.
                        deleteSelectedCommand.execute(true)
                    }
                    else {
                        selectable.setBooleanValue(false)
                    }
                    it
                }
    }

    override val filtersProvider: ICPGalleryFiltersProvider
        get() = galleryFiltersProvider

    /**
     * Downloads the preview into the preview directory under the item's name, where the load
     * command looks for it first.
     */
    fun downloadPreview(item: SentosaGalleryModel): ICPSentosaGalleryItemModel =
            mediaManager.downloadVideo(item.model, previewDirectory.resolve(item.model.name).path)

    /**
     * Deselecting any single item clears busy, which ends a select-all, but busy is only written
     * when it is currently true.
     */
    override fun onModelSelected(selectedModel: SentosaGalleryItemViewModel, selected: Boolean) {
        setItemSelected(selectedModel, selected)
        if (!selected) {
            if (busy.getBooleanValue()) {
                busy.setBooleanValue(false)
            }
        }
    }

    /**
     * Item names are taken when the method is called. An empty selection still calls deleteMedia,
     * with an empty list.
     */
    fun deleteSelectedMedia(transferred: Boolean): Single<List<ICPSentosaGalleryItemModel>> {

        val itemNames = selectedItems.map { it.galleryModel.model.name }

        return mediaManager.deleteMedia(itemNames)
                .flatMap { status ->
                    if (status.isValid()) {

                        for (item in selectedItems) {
                            val event = when {
                                // There is one event per image or video and transferred
                                // combination; items of any other type send no event, and the loop
                                // moves on to the rest.
                                item.galleryModel.model.type == FileType.Image && !transferred -> SentosaTrackingEvent.SentosaProductImageDeleted
                                item.galleryModel.model.type == FileType.Image && transferred -> SentosaTrackingEvent.SentosaProductImageTransferredDeleted
                                item.galleryModel.model.type == FileType.Video && !transferred -> SentosaTrackingEvent.SentosaProductVideoDeleted
                                item.galleryModel.model.type == FileType.Video && transferred -> SentosaTrackingEvent.SentosaProductVideoTransferredDeleted
                                // Неизвестный тип пропускается, аналитика для остальных элементов отправляется
                                else -> continue
                            }
                            analyticsProvider.trackEvent(event)
                        }

                        // This reads selectedItems again after the delete; the results subscriber
                        // in init relies on those items still being selected.
                        Single.just(selectedItems.map { it.galleryModel.model })
                    } else {
                        // An invalid status becomes an error carrying the status string and code,
                        // so no analytics are sent and no tiles are removed.
                        Single.error(SentosaMediaDeleteException(status.statusString, status.statusCode))
                    }
                }
    }

    /**
     * Matches by name across all sections and selects only the first match. If no tile matches,
     * nothing changes.
     */
    fun selectModel(model: ICPSentosaGalleryItemModel) {
        sections.flattenItems()
                .filter { it.galleryModel.model.name == model.name }
                .firstOrNull()
                ?.let {
                    onModelSelected(it, true)
                }
    }
}
