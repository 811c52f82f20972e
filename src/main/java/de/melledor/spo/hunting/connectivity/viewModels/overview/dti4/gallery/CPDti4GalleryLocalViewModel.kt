/*
 * Backs the local DTI4 gallery screen, where the user selects and deletes media. Reloads are
 * triggered by root's refresh events through loadGalleryCommand. Section lists are built from
 * grouped items, dropping cached or API entries whose local file is gone. Deletion rewrites the
 * product's file list through the service, then the cache and the shown items, then tracks
 * analytics and leaves selection mode. selectedItems is the shared state: it drives loading, the
 * analytics events and the deselection on exit.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.toSingle
import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemDemoModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GalleryItemViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GallerySectionViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryBaseViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache
import de.melledor.spo.hunting.shared.extensions.addListChangedCallback
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.extensions.subscribeWithLambda
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

@NestedThriceFragmentScope
class CPDti4GalleryLocalViewModel @Inject constructor(
    internal val root: CPDti4GalleryViewModel,
    private val service: IConnectedProductService,
    private val connectedProductCache: IConnectedProductsMediaCache,
    private val galleryFiltersProvider: ICPGalleryFiltersProvider,
    private val galleryPathProvider: IGalleryPathProvider<ICPGalleryItemModel>,
    private val analyticsProvider: IAnalyticsProvider,
    globalSettings: IGlobalSettings
) : CPGalleryBaseViewModel<Dti4Model>(root, globalSettings) {

    val selectionMode2 = ObservableBoolean()

    /**
     * Starts at -1, which is not a valid list position.
     */
    internal var selectedIndex = -1

    /**
     * Both commands wrap LocalGalleryLoadFunction bound to this view model and differ only in the
     * second argument; each is added to disposeBag so it is released with the view model.
     */
    val loadGalleryCommand = RxCommand<Unit, Unit>(LocalGalleryLoadFunction(this, 0)).also { disposeBag.add(it) }

    val deleteMediaCommand =
        RxCommand<List<String>, Unit>(LocalGalleryLoadFunction(this, 1)).also { disposeBag.add(it) }

    val demoList by lazy { GalleryItemDemoModel.toList() }

    /**
     * Taken from root.connected once, at construction.
     */
    val demoEnabled = root.connected

    init {
        // Every change to the selection recomputes loading, so it is true exactly while at least
        // one item is selected.
        selectedItems.addListChangedCallback {
            loading.setBooleanValue(selectedItems.isNotEmpty())
        }

        // Each refresh event from root reloads the gallery; the subscription lives in disposeBag
        // so it ends with this view model.
        root.refreshEvents.subscribeWithLambda {
            loadGalleryCommand.execute()
        }.addToDisposeBag(disposeBag)
    }

    override val filtersProvider: ICPGalleryFiltersProvider
        get() = galleryFiltersProvider

    override fun exitSelectionMode() {
        // Flags are reset before clearing, because once the list is emptied the selected items can
        // no longer be reached.
        selectedItems.forEach { it.isSelected.setBooleanValue(false) }
        selectedItems.clear()
        loading.setBooleanValue(false)
        super.exitSelectionMode()
    }

    /**
     * Per section, an item is dropped only if its source is Cache or Api, its file is empty and no
     * file named after it exists under its provided path. E.g. 3 items, 2 of them API items with
     * missing copies, leave 1 item and keep the key; if none remain, the key becomes null.
     */
    override fun Map<String?, MutableList<GalleryItemViewModel>>.toSectionViewModels() =
        this.map { entry ->
            // Cached or API items without a file path whose local copy is missing
            val itemsToRemove = entry.value.asSequence().filter { model ->
                model.galleryItemModel.source == GalleryItemSource.Cache || model.galleryItemModel.source == GalleryItemSource.Api
            }.filter { model -> model.galleryItemModel.file.isEmpty() }
                .filterNot { model ->
                    File(
                        galleryPathProvider.providePath(model.galleryItemModel),
                        model.galleryItemModel.name
                    ).exists()
                }

            // The section's own list is copied, so the lazy filter above still reads the
            // unmodified entry while removeAll evaluates it.
            val filteredResult = entry.value.toMutableList()
            filteredResult.removeAll(itemsToRemove)

            GallerySectionViewModel(
                if (filteredResult.isNotEmpty()) entry.key else null,
                ObservableArrayList<GalleryItemViewModel>().apply {
                    addAll(
                        filteredResult
                    )
                }
            )
        }.toCollection(ArrayList())


    override fun onModelSelected(selectedModel: GalleryItemViewModel, selected: Boolean) {
        if (selected) {
            selectedItems.add(selectedModel)
        } else {
            selectedItems.remove(selectedModel)
        }
    }


    /**
     * If root has no model, this returns a Single that fails with NullPointerException. Otherwise
     * matching ids are removed from both the product's files and the media cache. On a null files
     * list, the saved product gets an empty one.
     */
    fun deleteDti4LocalMedia(mediasIdsToRemove: List<String?>) =
        root.model.getFieldValue()?.let { info ->
            val newMediaList =
                (info.files?.filterNot { mediasIdsToRemove.contains(it.modelID) } ?: emptyList())
            // Both filtered lists are computed up front, but only stored after the save succeeds,
            // so a failed save changes nothing locally.
            val newCacheList = connectedProductCache.getMedia()
                .filterNot { mediasIdsToRemove.contains(it.modelID) }

            service
                .saveConnectedProduct(
                    info.copy(files = newMediaList)
                )
                .toSingle()
                .map {
                    // The saved product returned by the service replaces root's model; null ids
                    // are skipped when removing shown items.
                    root.model.setFieldValue(it)
                    connectedProductCache.storeAll(newCacheList)
                    removeItems(mediasIdsToRemove.filterNotNull())
                }
                .doOnSuccess {
                    // Events are built from selectedItems before exitSelectionMode clears it,
                    // giving one image or video event per selected item.
                    val eventsPostfix = selectedItems.map { item ->
                        when (item.galleryItemModel.type) {
                            FileType.Image -> ConnectedProductsEvent.Dti4LocalImageDeleted
                            else -> ConnectedProductsEvent.Dti4LocalVideoDeleted
                        }
                    }
                    eventsPostfix.forEach { analyticsProvider.trackEvent(it) }
                    exitSelectionMode()
                }
        } ?: Single.error<Unit>(NullPointerException())

}
