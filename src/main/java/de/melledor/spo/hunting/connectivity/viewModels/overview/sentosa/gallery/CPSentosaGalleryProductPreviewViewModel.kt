/*
 * Backs the preview of a single product gallery item by passing delete and download actions on to
 * the shared product view model. Each action first selects the item, because the root's operations
 * work on whatever is currently selected. Both commands are tied to the view model's dispose bag.
 * Download progress is tracked with RxCommandProgress and copied into inProgress for data binding,
 * while deletion is not tracked. Filters come from the injected provider.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery

import androidx.databinding.ObservableBoolean

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaDownloadMediaRequest
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryBaseFilterViewModel
import de.melledor.spo.hunting.corecommand.rx.ProgressState
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.extensions.observeState

import javax.inject.Inject

class CPSentosaGalleryProductPreviewViewModel @Inject constructor(
    val root: CPSentosaGalleryProductViewModel,
    private val galleryFiltersProvider: ICPGalleryFiltersProvider,
) : CPGalleryBaseFilterViewModel() {
    /**
     * The item is selected via root before the selected media is deleted, and the deletion runs
     * without the loading indicator.
     */
    val deleteCommand: RxCommand<ICPSentosaGalleryItemModel, List<ICPSentosaGalleryItemModel>> =
        RxCommand { item ->
            root.selectModel(item)
            root.deleteSelectedMedia(false)
        }

    /**
     * Selects the item first, like delete; the download result is mapped to Unit because only
     * completion matters here.
     */
    val downloadCommand: RxCommand<SentosaDownloadMediaRequest, Unit> = RxCommand { request ->
        root.selectModel(request.media)
        root.downloadSelectedMedia(request.selectedMediaRequest)
            .map {}
    }

    /**
     * True only while downloadCommand reports ProgressState.Progress, and false in every other
     * state. It is written by the observer registered in init.
     */
    val inProgress = ObservableBoolean()

    init {
        deleteCommand.disposeWith(disposeBag)
        downloadCommand.disposeWith(disposeBag)

        // Only downloadCommand feeds progress, so a running delete never sets inProgress.
        val progress = RxCommandProgress(downloadCommand)
        progress.addTo(disposeBag)
        progress.progressState.observeState(observer = {
            inProgress.set(it == ProgressState.Progress)
        })
    }

    override val filtersProvider: ICPGalleryFiltersProvider
        get() = galleryFiltersProvider
}
