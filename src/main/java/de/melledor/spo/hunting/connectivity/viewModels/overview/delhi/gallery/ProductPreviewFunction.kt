/*
 * Packs the preview screen's delete and download actions into one RxJava Function chosen by
 * selector. Each action first selects the given item on the shared product view model, then runs
 * the bulk delete or download on that selection.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery

import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadMediaRequest
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.DelhiTrackingEvent
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import io.reactivex.functions.Function

// Selector 0 deletes the given item; any other selector tracks and downloads the requested media.
class ProductPreviewFunction(private val previewViewModel: CPDelhiGalleryProductPreviewViewModel, private val selector: Int) : Function<Any, Any> {
  override fun apply(it: Any): Any = when (selector) {
          0 -> previewViewModel.productViewModel.run {
              selectGalleryItem(it as ICPGalleryItemModel)
              deleteSelectedMedia(false)
          }
          else -> (it as DownloadMediaRequest).run {
        // Each type is checked on its own, so a type matching neither tracks nothing.
        if (media.type == FileType.Image) previewViewModel.analyticsProvider.trackEvent(DelhiTrackingEvent.DelhiImageTransferred)
        if (media.type == FileType.Video) previewViewModel.analyticsProvider.trackEvent(
            DelhiTrackingEvent.DelhiVideoTransferred)
        previewViewModel.productViewModel.run {
            selectGalleryItem(media)
            // map {} drops the download result, so callers only get Unit on completion.
            downloadSelectedMedia(selectedMediaRequest).map {}
        }
      }
          }
}
