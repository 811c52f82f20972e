/*
 * Builds the Rx streams for the product gallery from the product view model's
 * connectedProductService, selectedItems and mapToImages, choosing the branch by the kind fixed at
 * construction. Input and output are typed Any so that one class can serve different operators,
 * and each branch casts the input to the type it expects.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery

import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadSelectedMediaRequest
import de.melledor.spo.hunting.shared.extensions.toObservableList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * Product gallery actions, selected by [kind]:
 * 0 loads the gallery, 1 deletes the selected media, any other value downloads the selected media.
 */
class ProductGalleryFunction(
    private val productViewModel: CPDti4GalleryProductViewModel,
    private val kind: Int
) : Function<Any, Any> {

    override fun apply(it: Any): Any {
        return when (kind) {
            // The service's gallery items are converted by LoadGallerySourceFunction before
            // mapToImages receives the stream.
            0 -> productViewModel.mapToImages(
                productViewModel.connectedProductService.galleryItems()
                    .map(Function1Adapter(7, LoadGallerySourceFunction))
            )
            1 -> {
                // The input must be a Boolean, which is passed on to DeleteSelectedMediaCallback.
                val flag = it as Boolean
                // The selection is copied when apply runs, so later selection changes do not alter
                // this request.
                val items = productViewModel.selectedItems.map { model -> model.galleryItemModel }.toObservableList()
                // Results go through DeleteSelectedMediaMapFunction, the work runs on the io
                // scheduler and results arrive on the main thread.
                productViewModel.connectedProductService.processItems(items, DeleteSelectedMediaCallback(productViewModel, flag))
                    .map(Function1Adapter(11, DeleteSelectedMediaMapFunction))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            else -> {
                // The input must be a DownloadSelectedMediaRequest, and the same request is shared
                // by the callback and by every follow-up function.
                val request = it as DownloadSelectedMediaRequest
                val items = productViewModel.selectedItems.map { model -> model.galleryItemModel }.toObservableList()
                // Errors from processing or from the flatMap are recovered by
                // DownloadSelectedMediaErrorFunction before the thread switch, and the final map
                // runs on the main thread after observeOn.
                productViewModel.connectedProductService.processItems(items, DownloadSelectedMediaCallback(request, productViewModel))
                    .flatMap(Function1Adapter(8, DownloadSelectedMediaFlatMapFunction(request, productViewModel)))
                    .onErrorResumeNext(Function1Adapter(9, DownloadSelectedMediaErrorFunction(request, productViewModel)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(Function1Adapter(10, DownloadSelectedMediaMapFunction(request, productViewModel)))
            }
        }
    }

}
