/*
 * Wraps local gallery actions in an RxJava Function chosen by type. Type 0 reloads the local media
 * and ignores the input. Any other type deletes the input, cast to a list of strings.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery

import io.reactivex.functions.Function

class LocalGalleryViewModelFunction(
    private val localViewModel: CPSentosaGalleryLocalViewModel, private val type: Int
) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        return when (type) {
            0 -> {
                localViewModel.loadMedia(localViewModel.localGalleryItems())
            }
            else -> localViewModel.deleteItems(value as List<String>)
        }
    }

}
