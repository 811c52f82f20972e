/*
 * Preview screen for the local Tokio gallery, reusing the local view model for deletion and the
 * demo flag. loadImages fills galleryItems from a GalleryItemsEmitter built on that model.
 * deleteSelectedMedia removes the item at selectedIndex once the root reports a successful delete.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery

import de.melledor.spo.hunting.connectivity.models.shared.domain.GalleryItemPreviewViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryPreviewViewModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent

import io.reactivex.Single

import javax.inject.Inject

class CPTokioGalleryPreviewViewModel @Inject constructor(
    private val root: CPTokioGalleryLocalViewModel,
    private val galleryFiltersProvider: ICPGalleryFiltersProvider,
    private val analyticsProvider: IAnalyticsProvider
) : CPGalleryPreviewViewModel(galleryFiltersProvider) {

    val demoEnabled = root.demoEnabled

    override fun loadImages(param: Unit): Single<Unit> {
        return (Single
            .create(GalleryItemsEmitter(root, 1)) as Single<List<ICPGalleryItemModel>>)
            .map {
                // The emitted list is copied into a mutable list before filterAndSort gets it.
                // galleryItems is cleared and refilled only after the preview models are built, so
                // a failed emission leaves the previous items shown.
                val items = it.toMutableList()
                filterAndSort(items)
                val previewItems = items.map { model -> GalleryItemPreviewViewModel(model) }
                galleryItems.clear()
                galleryItems.addAll(previewItems)
                Unit
            }
    }

    override val filtersProvider: ICPGalleryFiltersProvider
        get() = galleryFiltersProvider

    /**
     * A null model passes a list holding one null id to deleteTokioLocalMedia. On success with a
     * non-empty galleryItems, the item at selectedIndex is tracked as a video or image deletion by
     * its isVideo flag, then removed. With an empty list, nothing is tracked or removed.
     */
    override fun deleteSelectedMedia(model: ICPGalleryItemModel?): Single<Unit> =
        root.deleteTokioLocalMedia(listOf(model?.id))
            .doOnSuccess {
                galleryItems.takeUnless { it.isEmpty() }
                    ?.apply {
                        analyticsProvider.trackEvent(mapOf(
                            true to ConnectedProductsEvent.TokioLocalVideoDeleted,
                            false to ConnectedProductsEvent.TokioLocalImageDeleted
                        ).getValue(this[selectedIndex].isVideo))
                    }
                    ?.remove(galleryItems[selectedIndex])
            }
}
