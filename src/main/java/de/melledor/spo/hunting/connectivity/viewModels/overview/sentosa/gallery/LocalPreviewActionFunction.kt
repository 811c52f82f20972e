/*
 * Wraps the local preview actions in an RxJava Function chosen by type. Type 0 turns the root's
 * local items into previews and ignores the input. Any other type deletes the single string given
 * as input.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery

import io.reactivex.functions.Function

class LocalPreviewActionFunction(
    private val previewViewModel: CPSentosaGalleryLocalPreviewViewModel,
    private val type: Int,
) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        return when (type) {
            0 -> {
                previewViewModel.root.localGalleryItems()
                    .map { items -> previewViewModel.addPreviews(items) }
            }
            else -> {
                // onMediaDeleted runs only after the deletion succeeds, not on error.
                previewViewModel.root.deleteItems(listOf(value as String))
                    .doOnSuccess { previewViewModel.onMediaDeleted() }
            }
        }
    }
}
