/*
 * Keeps a data-bound list of gallery previews plus a selected position, and routes reload and
 * delete through RxCommands whose work the subclass supplies in loadImages and
 * deleteSelectedMedia. Both commands join the view model's disposables, so they are released with
 * it. The selection helpers read galleryItems at selectedIndex directly, so the list must be
 * filled and the index set before they are called.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.models.shared.domain.GalleryItemPreviewViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import io.reactivex.Single

abstract class CPGalleryPreviewViewModel(private val galleryFiltersProvider: ICPGalleryFiltersProvider) :
    CPGalleryBaseFilterViewModel() {
    val galleryItems = ObservableArrayList<GalleryItemPreviewViewModel>()

    /**
     * -1 means nothing is selected; getSelectedItemModel, getSelectedName and deleteSelected need
     * a value from 0 to galleryItems.size - 1.
     */
    var selectedIndex: Int = -1

    val loading = ObservableBoolean()

    /**
     * Executing the command runs loadImages.
     */
    val reloadCommand: RxCommand<Unit, Unit> =
        RxCommand<Unit, Unit>(::loadImages).apply { this@CPGalleryPreviewViewModel.disposables.add(this) }

    /**
     * Executing the command runs deleteSelectedMedia with the given model.
     */
    val deleteSelectedCommand: RxCommand<ICPGalleryItemModel, Unit> =
        RxCommand<ICPGalleryItemModel, Unit>(::deleteSelectedMedia).apply { this@CPGalleryPreviewViewModel.disposables.add(this) }

    override val filtersProvider: ICPGalleryFiltersProvider
        get() = galleryFiltersProvider

    fun deleteSelected() {
        deleteSelectedCommand.execute(getSelectedItemModel())
    }

    fun getSelectedItemModel(): ICPGalleryItemModel {
        return galleryItems[selectedIndex].galleryItemModel
    }

    /**
     * Returns the position of the first item whose name and id both equal the model's, or -1 when
     * no item matches.
     */
    fun indexOfItem(model: ICPGalleryItemModel?): Int {
        val items = galleryItems.toList()
        return items.indexOf(items.firstOrNull { item ->
            item.galleryItemModel.name == model?.name && item.galleryItemModel.id == model!!.id
        })
    }

    protected abstract fun loadImages(param: Unit): Single<Unit>

    protected abstract fun deleteSelectedMedia(model: ICPGalleryItemModel?): Single<Unit>

    fun getSelectedName(): String {
        return galleryItems[selectedIndex].galleryItemModel.name
    }
}
