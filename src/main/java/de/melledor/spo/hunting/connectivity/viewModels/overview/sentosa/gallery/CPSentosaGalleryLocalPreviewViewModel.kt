/*
 * Shows the local gallery as a list of preview items and lets the user remove the selected one.
 * reloadCommand runs loadImages. That method takes each emission of the root view model's gallery
 * models, filters and sorts a copy with the inherited filterAndSort, and replaces the contents of
 * items. deleteSelectedCommand removes the entry at selectedIndex. Both commands are disposed with
 * the base class's disposeBag.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryItemPreviewViewModel
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import io.reactivex.Observable
import javax.inject.Inject

class CPSentosaGalleryLocalPreviewViewModel @Inject constructor(
    val root: CPSentosaGalleryLocalViewModel,
    galleryFiltersProvider: ICPGalleryFiltersProvider,
    val context: Context,
    val galleryPathProvider: IGalleryPathProvider<ICPSentosaGalleryItemModel>
): CPSentosaGalleryBaseFilterViewModel() {
    override val filtersProvider: ICPGalleryFiltersProvider = galleryFiltersProvider

    @JvmField
    val rootFlag: Boolean = root.showSelection

    @JvmField
    val items: ObservableArrayList<SentosaGalleryItemPreviewViewModel> = ObservableArrayList()
    /**
     * -1 means no selection; deleteSelectedMedia ignores any value outside the current indices of
     * items.
     */
    @JvmField
    var selectedIndex: Int = -1
    @JvmField
    val busy: ObservableBoolean = ObservableBoolean()
    @JvmField
    val reloadCommand: RxCommand<Unit, Unit>
    @JvmField
    val deleteSelectedCommand: RxCommand<String, Unit>

    init {
        reloadCommand = RxCommand<Unit, Unit>(::loadImages)

        reloadCommand.disposeWith(disposeBag)

        deleteSelectedCommand = RxCommand(::deleteSelectedMedia)

        deleteSelectedCommand.disposeWith(disposeBag)
    }

    private fun loadImages(param: Unit): Observable<Unit> =
        root.loadGalleryModels().map {
            // filterAndSort receives this mutable copy and its return value is not used, so the
            // copy itself carries the filtered order into the mapping below.
            val filteredList = it.toMutableList()

            filterAndSort(filteredList)

            val list: List<SentosaGalleryItemPreviewViewModel> = filteredList.map { model ->
                SentosaGalleryItemPreviewViewModel(
                    model.model
                )
            }

            // Clearing and then adding replaces the whole list on every emission, so a reload
            // never keeps entries from an earlier load.
            items.clear()
            items.addAll(list)
            Unit
        }

    private fun deleteSelectedMedia(path: String): Observable<Unit> =
        Observable.just(Unit).map {
            if (selectedIndex in items.indices) {
                val index = selectedIndex
                val item = items[index]

                items.remove(item)
            }
            Unit
        }
}
