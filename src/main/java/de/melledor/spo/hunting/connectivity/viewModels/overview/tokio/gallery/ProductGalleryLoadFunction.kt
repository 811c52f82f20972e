/*
 * Chooses by index one stage of the product gallery flow: loading from the connected product
 * service, deleting or downloading the selection, or caching one item. Stages 1 and 2 expect t to
 * be a Boolean and a DownloadSelectedMediaRequest, and any other type throws ClassCastException.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery

import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadSelectedMediaRequest
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

// index 0 loads the gallery, 1 deletes, 2 downloads, any other value caches a single item
class ProductGalleryLoadFunction(
    private val viewModel: CPTokioGalleryProductViewModel,
    private val index: Int
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when (index) {
            // Service items go through loadGallerySource before the view model loads them.
            0 -> viewModel.loadGalleryItems(
                viewModel.connectedProductService.getGalleryItems()
                    .map(loadGallerySource)
            )
            1 -> viewModel.deleteSelectedMedia(t as Boolean)
            2 -> viewModel.downloadSelectedMedia(t as DownloadSelectedMediaRequest)
            else -> {
                val model = t as ICPGalleryItemModel
                val file = viewModel.cacheDirectory
                // The cache directory is created on demand so the lookup below runs against an
                // existing folder.
                if (!file.exists()) {
                    file.mkdirs()
                }
                // An item whose file name already exists in the cache is returned at once;
                // otherwise cacheMediaCallable runs on the IO scheduler and its result is
                // delivered on the main thread.
                if (file.resolve(model.name).exists()) {
                    Single.just(model)
                } else {
                    Single.fromCallable(cacheMediaCallable(viewModel, model))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
        }
    }
}
