/*
 * Routes product gallery actions through one RxJava Function chosen by type: 0 loads media files,
 * 1 deletes the selection, 2 downloads it, and any other value returns a preview for the given
 * item. The input is cast to whatever type each branch expects, so a mismatched value throws
 * ClassCastException. For a preview, the preview directory is created if it is missing. A file
 * already stored under the model's name is reused; otherwise downloadPreview runs on the io
 * scheduler and its result is delivered on the Android main thread.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery

import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadSelectedMediaRequest

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class ProductGalleryFunction(
    private val productViewModel: CPSentosaGalleryProductViewModel, private val type: Int
) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (type) {
        0 -> productViewModel.loadImages(productViewModel.mediaManager.loadMediaFiles().map { it })
        1 -> productViewModel.deleteSelectedMedia(value as Boolean)
        2 -> productViewModel.downloadSelectedMedia(value as DownloadSelectedMediaRequest)

        else -> {
            val item = value as SentosaGalleryModel
            val previewDirectory = productViewModel.previewDirectory

            if (!previewDirectory.exists()) {
                previewDirectory.mkdirs()
            }

            // Reuse an already stored preview, otherwise fetch it off the main thread
            if (previewDirectory.resolve(item.model.name).exists()) {
                // Resolves the same file as the check above, so the returned model points at the
                // stored preview and no download happens.
                Single.just(item.model.withUpdatedFilePath(previewDirectory
                    .resolve(item.model.name).path))
            } else {
                Single.fromCallable { productViewModel.downloadPreview(item) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }
    }
}
