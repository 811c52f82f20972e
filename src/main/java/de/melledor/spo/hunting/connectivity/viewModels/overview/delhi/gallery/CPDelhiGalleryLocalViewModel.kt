/*
 * Drives the local media gallery for the Delhi product held by the parent gallery view model. It
 * mirrors the selection into the loading and busy flags, deletes chosen media, reloads the file
 * list from the service and builds the sections that are shown. Deletion first saves a copy of the
 * model without the removed files through the service. Only after that save succeeds does it
 * update the parent, the cache and the visible items.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.toSingle
import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemDemoModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GalleryItemViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GallerySectionViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryBaseViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache
import de.melledor.spo.hunting.shared.extensions.subscribeSingleWith
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeList
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

@NestedThriceFragmentScope
class CPDelhiGalleryLocalViewModel
@Inject constructor(root: CPDelhiGalleryViewModel,
                    globalSettings: IGlobalSettings,
                    internal val galleryPathProvider: IGalleryPathProvider<ICPGalleryItemModel>,
                    override val filtersProvider: ICPGalleryFiltersProvider,
                    private val cache: IConnectedProductsMediaCache,
                    private val service: IConnectedProductService,
                    internal val context: Context) : CPGalleryBaseViewModel<DelhiModel>(root, globalSettings) {
    internal val root: CPDelhiGalleryViewModel = root

    val selectAll = ObservableBoolean()
    val isSelectAllEnabled = root.selectionEnabled

    val selectedCount = root.tabPosition
    // Emits Unit at once and does no work of its own; refreshImageGallery executes it after a
    // reload so that its subscribers can react.
    val refreshCommand = RxCommand<Unit, Unit> {
        Single.just(Unit)
    }.disposeWith(disposeBag)
    val deleteCommand = RxCommand<List<String>, Unit>(::delete).disposeWith(disposeBag)
    internal val demoList = lazy { GalleryItemDemoModel.toList() }

    init {
        // Loading is true exactly while at least one item is selected, and it is recomputed on
        // every change to the selected list.
        selectedItems.observeList { loading.setBooleanValue(!selectedItems.isEmpty()) }
        busy.observeBoolean { selectAll(it) }
    }

    override fun onModelSelected(selectedModel: GalleryItemViewModel, selected: Boolean) {
        setItemSelected(selectedModel, selected = selected)
        // Deselecting any single item clears busy, which also fires the busy observer registered
        // in init.
        if (!selected) {
            if (busy.getBooleanValue()) {
                busy.set(false)
            }
        }
    }

    // Fails with a NullPointerException Single when the parent holds no selected model; otherwise
    // the deletion takes effect only when the returned Single is subscribed.
    fun delete(idsToRemove: List<String>): Single<Unit> {
        var result: Single<Unit>? = null

        root.selectedModel.getFieldValue()?.let {
            // create a filtered list of models
            val filteredMediaModels = it.files?.filterNot { idsToRemove.contains(it.modelID) }
                    ?: emptyList()

            // get all items from cache as mutable list
            val allCachedMedias = arrayListOf<UploadMediaModel>().apply {
                // The pruned cache list is built now, but it is stored only after the save
                // succeeds, so a failed save leaves the cache untouched.
                addAll(cache.getMedia().filterNot { idsToRemove.contains(it.modelID) })
            }

            val model = it.copy(files = filteredMediaModels)
            // The model that the service returns, not the local copy, becomes the parent's
            // selected model.
            result = service.saveConnectedProduct(model).toSingle().map { updatedModel ->
                // store that again to cache
                root.selectedModel.setFieldValue(updatedModel)
                cache.storeAll(allCachedMedias)
                removeItems(idsToRemove)
            }.doOnSuccess { exitSelectionMode() }
        }

        return result ?: Single.error(NullPointerException("DelhiModel cannot be null!"))
    }

    fun refreshImageGallery() {
        // Files are cleared before fetching, so if the fetched product is not a DelhiModel the
        // list stays empty.
        root.selectedModel.getFieldValue()?.files = ArrayList()
        // Without a selected model, the fetch is made with id 0.
        service.fetchConnectedProduct(root.selectedModel.getFieldValue()?.id ?: 0L)
                .map { connectedProduct ->
                    // re-set model
                    if (connectedProduct is DelhiModel) {
                        root.selectedModel.getFieldValue()?.files = connectedProduct.files
                    }
                }.map { root.mediaTransferred }.subscribeSingleWith {
                    // Runs after the files are replaced, so consumers of refreshCommand see the
                    // new list.
                    refreshCommand.execute(Unit)
                }.disposeWith(disposeBag)
    }

    override fun exitSelectionMode() {
        // Selection and both flags are reset before the base class handles leaving selection mode.
        deselectAll()
        loading.setBooleanValue(false)
        busy.setBooleanValue(false)
        super.exitSelectionMode()
    }

    override fun Map<String?, MutableList<GalleryItemViewModel>>.toSectionViewModels(): ArrayList<GallerySectionViewModel> {
        return this.map { entry ->
            // cached or remote items without a stored file that are also missing on disk
            val missingItems = entry.value.asSequence()
                    .filter { it.galleryItemModel.source == GalleryItemSource.Cache || it.galleryItemModel.source == GalleryItemSource.Api }
                    .filter { it.galleryItemModel.file.isEmpty() }
                    .filterNot { File(galleryPathProvider.providePath(it.galleryItemModel), it.galleryItemModel.name).exists() }
            entry.value.toMutableList().apply {
                // Example: a section of three items where one cached item has no file on disk
                // keeps two items; if all are removed, the section stays with no title.
                removeAll(missingItems)
            }.let {
                // empty sections get no title
                GallerySectionViewModel(if (it.isEmpty()) null else entry.key, ObservableArrayList<GalleryItemViewModel>().apply { addAll(it) })
            }
        }.let { ArrayList(it) }
    }
}
