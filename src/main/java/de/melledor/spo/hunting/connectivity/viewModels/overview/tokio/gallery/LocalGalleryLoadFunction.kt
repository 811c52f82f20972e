/*
 * Chooses by index between loading the local gallery, through the emitter's local branch passed to
 * mapToImages, and deleting local media.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery

import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import io.reactivex.Single
import io.reactivex.functions.Function

// index 0 loads the gallery, any other value handles the loaded items
class LocalGalleryLoadFunction(
    private val viewModel: CPTokioGalleryLocalViewModel,
    private val index: Int
) : Function<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {

        return when (index) {
            0 -> {
                // The cast is unchecked; the emitter's local branch emits a list of
                // CPApiGalleryItemModel.
                val create = Single.create(GalleryItemsEmitter(viewModel, 1)) as Single<List<ICPGalleryItemModel>>
                viewModel.mapToImages(create)
            }
            else -> viewModel.deleteTokioLocalMedia(t as List<String?>)
        }
    }
}
