/*
 * Loads the local gallery's items from the root view model, filters and sorts them, and wraps each
 * one as a preview in the inherited galleryItems list. After the root deletes an item, the preview
 * at selectedIndex is removed, so that list and selectedIndex must stay in step.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery

import android.content.Context

import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider
import de.melledor.spo.hunting.connectivity.models.shared.domain.GalleryItemPreviewViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryPreviewViewModel

import io.reactivex.Single

import javax.inject.Inject

class CPDelhiGalleryLocalPreviewViewModel @Inject constructor(
    val root: CPDelhiGalleryLocalViewModel,
    val galleryFiltersProvider: ICPGalleryFiltersProvider,
    val context: Context,
    val galleryPathProvider: IGalleryPathProvider<ICPGalleryItemModel>
) : CPGalleryPreviewViewModel(galleryFiltersProvider) {

    /**
     * Read once when the view model is built, not on each access.
     */
    val rootFlag = root.isSelectAllEnabled

    override fun loadImages(param: Unit): Single<Unit> {
        return Single.create(
            GalleryItemsEmitter(root)
        ).map { galleryItems ->
            val adapted = galleryItems.toMutableList<ICPGalleryItemModel>()
            filterAndSort(adapted)

            adapted.map { galleryItemModel ->
                GalleryItemPreviewViewModel(galleryItemModel)
            }.run {
                // Clearing before adding makes a reload replace the earlier previews instead of
                // appending to them.
                this@CPDelhiGalleryLocalPreviewViewModel.galleryItems.clear()
                this@CPDelhiGalleryLocalPreviewViewModel.galleryItems.addAll(this)
            }
            Unit
        }
    }

    override val filtersProvider: ICPGalleryFiltersProvider
        get() {
            return galleryFiltersProvider
        }

    override fun deleteSelectedMedia(model: ICPGalleryItemModel?): Single<Unit> {
        // A null model becomes an empty id list, which is still passed to root.delete.
        return root.delete(listOfNotNull(model?.id))
            .doOnSuccess {
                // Drop the currently selected preview once the deletion succeeded
                if (galleryItems.isEmpty()) {
                    // Skips removal when no previews are loaded, since indexing an empty list
                    // would fail.
                    return@doOnSuccess
                }
                // The preview to remove is picked by selectedIndex, not by the deleted model's id.
                val itemToRemove = galleryItems[selectedIndex]
                galleryItems.remove(itemToRemove)
            }
    }
}
