/*
 * Shows the local DTI4 gallery one item at a time. Items come from GalleryItemsEmitter over root,
 * are filtered and sorted, and wrapped as preview entries. Deletion goes through root's
 * deleteDti4LocalMedia, after which this view model tracks the event and drops the current item.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery

import de.melledor.spo.hunting.connectivity.models.shared.domain.GalleryItemPreviewViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryPreviewViewModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import io.reactivex.Single
import javax.inject.Inject

class CPDti4GalleryPreviewViewModel @Inject constructor(
    val root: CPDti4GalleryLocalViewModel,
    galleryFiltersProvider: ICPGalleryFiltersProvider,
    private val analyticsProvider: IAnalyticsProvider
) : CPGalleryPreviewViewModel(galleryFiltersProvider) {

    override val filtersProvider: ICPGalleryFiltersProvider = galleryFiltersProvider
    val demoEnabled = root.demoEnabled

    /**
     * filterAndSort works in place on a mutable copy. The result then replaces galleryItems
     * entirely, so repeated loads never duplicate entries.
     */
    override fun loadImages(param: Unit): Single<Unit> =
        Single.create(GalleryItemsEmitter<List<ICPGalleryItemModel>>(root, 1))
            .map { unprocessedList ->
                val galleryItems = unprocessedList.toMutableList().apply { filterAndSort(this) }
                    .map { GalleryItemPreviewViewModel(it) }
                this.galleryItems.clear()
                this.galleryItems.addAll(galleryItems)
                Unit
            }


    override fun deleteSelectedMedia(model: ICPGalleryItemModel?) =
        root
            .deleteDti4LocalMedia(mediasIdsToRemove = listOf(model?.id))
            .doOnSuccess {
                // On success, the item at selectedIndex decides between the video and the image
                // event and is then removed. An empty list skips both steps. A null model passes a
                // null id, which root ignores when removing shown items.
                if (galleryItems.isNotEmpty()) {
                    val event = if (galleryItems[selectedIndex].isVideo)
                        ConnectedProductsEvent.Dti4LocalVideoDeleted
                    else
                        ConnectedProductsEvent.Dti4LocalImageDeleted

                    analyticsProvider.trackEvent(event)

                    galleryItems.remove(galleryItems[selectedIndex])
                }
            }
}
