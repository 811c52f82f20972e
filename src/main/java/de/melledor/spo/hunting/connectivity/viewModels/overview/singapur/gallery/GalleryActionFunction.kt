/*
 * Builds one of three reactive pipelines on the view model's connectedProductService, chosen by
 * kind. Kind 0 loads gallery items, kind 1 runs a delete media action on the current selection,
 * and any other kind runs a download media action. The apply argument's meaning follows kind: it
 * is ignored for 0, must be a Boolean for 1, and must be a DownloadSelectedMediaRequest otherwise.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery

import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadSelectedMediaRequest
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GalleryItemViewModel
import de.melledor.spo.hunting.shared.extensions.toObservableArrayList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

 class GalleryActionFunction(
    val viewModel: CPSingapurGalleryProductViewModel,
    val kind: Int,
) : Function<Any, Any> {

    /**
     * Only 0 and 1 are matched explicitly, so a kind such as 5 takes the download branch.
     */
    override fun apply(value: Any): Any = when (kind) {
        0 -> viewModel.run {
            val source = connectedProductService.fetchGalleryItems()
                .map(Function1Wrapper(7, LoadGallerySource))
            loadGalleryItems(source)
        }

        1 -> viewModel.run {
            val selectedFiles = selectedItems
                .map(GalleryItemViewModel::galleryItemModel)
                .toObservableArrayList()

            // No observeOn is applied here, unlike the download branch, so the mapped result is
            // delivered off the main thread.
            connectedProductService.performMediaAction(
                    selectedFiles,
                    DeleteSelectedMediaAction(viewModel, value as Boolean),
                )
                    .map(Function1Wrapper(8, DeleteSelectedMediaMapper))
                    .subscribeOn(Schedulers.io())
        }

        else -> viewModel.run {
            // A value of any other type throws ClassCastException here.
            val request = value as DownloadSelectedMediaRequest

            val selectedFiles = selectedItems
                .map(GalleryItemViewModel::galleryItemModel)
                .toObservableArrayList()

            // The final map comes after observeOn(mainThread), so DownloadSelectedMediaResult runs
            // on the main thread.
            connectedProductService.performMediaAction(
                selectedFiles,
                DownloadSelectedMediaAction(request, viewModel),
            )
                .p(
                    Function1Wrapper(9, DownloadSelectedMediaFollowUp(request, viewModel)),
                )
                .z(
                    Function1Wrapper(10, DownloadSelectedMediaNotify(request, viewModel)),
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(Function1Wrapper(11, DownloadSelectedMediaResult(request, viewModel)))
        }
    }
}
