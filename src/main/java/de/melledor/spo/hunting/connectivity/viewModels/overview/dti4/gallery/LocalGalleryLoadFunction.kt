package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery

import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Loads the local gallery for [kind] 0, otherwise turns a loaded list into gallery items.
 */
class LocalGalleryLoadFunction(
    private val localViewModel: CPDti4GalleryLocalViewModel,
    private val kind: Int
) : Function<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(it: Any): Any {
        return when (kind) {
            // Kind 0 ignores its input and builds the list with GalleryItemsEmitter kind 1.
            0 -> localViewModel.mapToImages(Single.create(GalleryItemsEmitter(localViewModel, 1)))
            else -> localViewModel.deleteDti4LocalMedia(it as List<String>)
        }
    }
}
