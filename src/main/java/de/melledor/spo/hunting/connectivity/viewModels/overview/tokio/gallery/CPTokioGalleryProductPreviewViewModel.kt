/*
 * Wraps single-item gallery actions of a product preview as commands that delegate to the product
 * gallery view model in root. Each command first marks the given media as selected on root, then
 * runs root's bulk delete or download, so single items reuse the selection-based flow, and the
 * selection call must come first. Both commands are added to disposeBag so they are disposed with
 * this view model, and the filter provider comes from injection.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadMediaRequest
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryBaseFilterViewModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import javax.inject.Inject

class CPTokioGalleryProductPreviewViewModel @Inject constructor(
    val root: CPTokioGalleryProductViewModel,
    private val galleryFiltersProvider: ICPGalleryFiltersProvider,
    private val analyticsProvider: IAnalyticsProvider
) : CPGalleryBaseFilterViewModel() {

    val deleteCommand = RxCommand<ICPGalleryItemModel, List<ICPGalleryItemModel>> {
        root.selectMediaByModel(it)
        // Passes false to deleteSelectedMedia, and the command's result is the list that call
        // emits.
        root.deleteSelectedMedia(false)
    }.also { disposeBag.add(it) }

    val downloadCommand = RxCommand<DownloadMediaRequest, Unit> {

        // Only image and video transfers are tracked; any other file type skips analytics but
        // still downloads.
        when (it.media.type) {
            FileType.Image -> analyticsProvider.trackEvent(ConnectedProductsEvent.TokioProductImageTransferred)
            FileType.Video -> analyticsProvider.trackEvent(ConnectedProductsEvent.TokioProductVideoTransferred)
            else -> {}
        }

        root.selectMediaByModel(it.media)
        // The download result is dropped and mapped to Unit to match the command's output type.
        root.downloadSelectedMedia(it.selectedMediaRequest).map { return@map Unit }
    }.also { disposeBag.add(it) }

    override val filtersProvider: ICPGalleryFiltersProvider
        get() = galleryFiltersProvider
}
