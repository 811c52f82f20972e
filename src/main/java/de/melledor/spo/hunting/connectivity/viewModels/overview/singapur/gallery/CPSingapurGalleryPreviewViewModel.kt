/*
 * Feeds the Singapur gallery preview: loadImages turns the demo list or the selected device's
 * files into gallery items, filters and sorts them, and replaces galleryItems with preview
 * wrappers. deleteSelectedMedia deletes one item through the local view model, reports an
 * analytics event and drops the selected preview. Both read root.showDemo and the device from
 * root.rootViewModel.singapurModel, and deletion indexes galleryItems with selectedIndex, so a
 * load must have filled the list first.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery

import de.melledor.spo.hunting.connectivity.models.shared.domain.CPApiGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.GalleryItemPreviewViewModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.MediaModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryPreviewViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.extensions.isValidProductNumber
import de.melledor.spo.hunting.shared.models.consts.domain.FileType

import io.reactivex.Single

import javax.inject.Inject

class CPSingapurGalleryPreviewViewModel @Inject constructor(val root: CPSingapurGalleryLocalViewModel, val galleryFiltersProvider: ICPGalleryFiltersProvider, val analyticsProvider: IAnalyticsProvider) : CPGalleryPreviewViewModel(galleryFiltersProvider) {

    /**
     * Each item's source is LocalDemo in demo mode, otherwise Cache when the file has no url and
     * Api when it has one; a cached file still gets an empty string as its url.
     */
    override fun loadImages(param: Unit): Single<Unit> {
        // Demo items or the files of the current device, turned into gallery items
        return Single.create<List<ICPGalleryItemModel>> { emitter ->
            val mediaItems = (if (root.showDemo) root.demoList else root.rootViewModel.singapurModel.getFieldValue()?.files.orEmpty())
                    .map { CPApiGalleryItemModel(it.modelID.orEmpty(), it.url.orEmpty(), it.fileName.orEmpty(), it.date, if (it.type == MediaTypeApiModel.Image) FileType.Image else FileType.Video, root.rootViewModel.singapurModel.getFieldValue()?.name.orEmpty(), ConnectedProductFtpConfiguration.Singapur).apply { source = if (root.showDemo) GalleryItemSource.LocalDemo else if (it.url == null) GalleryItemSource.Cache else GalleryItemSource.Api } }
            emitter.onSuccess(mediaItems)
        }.map {
            val items = it.toMutableList()
            // A mutable copy is handed to filterAndSort, and items is used as it stands after that
            // call.
            filterAndSort(items)
            // Clearing first makes each load replace the previews instead of appending a second
            // set.
            galleryItems.clear()
            galleryItems.addAll(items.map { item -> GalleryItemPreviewViewModel(item) })
            Unit
        }
    }

    /**
     * A null model gives an empty id list; the tracking and removal below run only after the
     * deletion succeeds.
     */
    override fun deleteSelectedMedia(model: ICPGalleryItemModel?) =
            root.deleteSingapurLocalMedia(listOfNotNull(model?.id)).doOnSuccess {
                // With no previews nothing is tracked or removed; otherwise selectedIndex must lie
                // within galleryItems.
                if (galleryItems.size != 0) {
                    // A valid product number picks the Havanna events and any other or missing one
                    // the Singapur events, each split by video or image; e.g. an image on a device
                    // with a valid number gives HavannaLocalImageDeleted.
                    analyticsProvider.trackEvent(if (galleryItems[selectedIndex].isVideo && root.rootViewModel.singapurModel.getFieldValue()?.productNumber?.isValidProductNumber() == true) {
                        ConnectedProductsEvent.HavannaLocalVideoDeleted
                    } else if (!galleryItems[selectedIndex].isVideo && root.rootViewModel.singapurModel.getFieldValue()?.productNumber?.isValidProductNumber() == true) {
                        ConnectedProductsEvent.HavannaLocalImageDeleted
                    } else if (galleryItems[selectedIndex].isVideo) {
                        ConnectedProductsEvent.SingapurLocalVideoDeleted
                    } else {
                        ConnectedProductsEvent.SingapurLocalImageDeleted
                    })
                    galleryItems.remove(galleryItems[selectedIndex])
                }
            }

    /**
     * Hands back the same provider that was passed to the base class.
     */
    override val filtersProvider: ICPGalleryFiltersProvider get() = galleryFiltersProvider
}
