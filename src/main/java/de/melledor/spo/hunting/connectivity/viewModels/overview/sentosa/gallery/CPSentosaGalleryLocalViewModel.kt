/*
 * Drives the gallery of media saved on the device for the product held by the root view model.
 * Items come from that product's file list, or from a demo list when no product is set. They
 * become gallery models with thumbnails read from disk and reach the base class through
 * refreshCommand, and createSections then drops cached or API items whose file is gone. Deletion
 * saves a copy of the product without the chosen IDs, and only after that save succeeds does it
 * store the pruned media cache, remove the items and leave selection mode.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery

import android.content.Context

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.createSingle
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryBaseViewModel
import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.CPSentosaGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryModel
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryItemViewModel
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGallerySectionViewModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemDemoModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.SentosaTrackingEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache
import de.melledor.spo.hunting.shared.extensions.subscribeSingleWith
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeList
import de.melledor.spo.hunting.shared.models.consts.domain.FileType

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

import javax.inject.Inject

@NestedThriceFragmentScope
class CPSentosaGalleryLocalViewModel @Inject constructor(
        private val rootViewModel: CPSentosaGalleryViewModel,
        globalSettings: IGlobalSettings,
        internal val galleryPathProvider: IGalleryPathProvider<ICPSentosaGalleryItemModel>,
        private val galleryFiltersProvider: ICPGalleryFiltersProvider,
        protected val mediaCache: IConnectedProductsMediaCache,
        protected val connectedProductService: IConnectedProductService,
        internal val context: Context,
        private val analyticsProvider: IAnalyticsProvider
) : CPSentosaGalleryBaseViewModel(rootViewModel, globalSettings) {
    val selectionEnabled = ObservableBoolean()
    val showSelection = rootViewModel.hasFilters
    val selectionCount = rootViewModel.selectedTab
    /**
     * Built on first use and reused by every later load while no product is set.
     */
    private val demoList by lazy { GalleryItemDemoModel.toList() }

    /**
     * fromCallable emits exactly one list, so firstOrError turns each run into a single load of
     * the files current at that moment.
     */
    val refreshCommand = RxCommand<Unit, Unit> {
        loadImages(loadGalleryModels().firstOrError())
    }.disposeWith(disposeBag)

    val deleteCommand = RxCommand<List<String>, Unit>(::deleteItems).disposeWith(disposeBag)

    init {
        // Selection mode follows this list: it turns on with the first selected item and off once
        // the list is empty again.
        selectedItems.observeList {
            selectionMode.setBooleanValue(selectedItems.isNotEmpty())
        }
        // Each change of busy is handed to selectAll, so setting busy is how selecting everything
        // is started or ended.
        busy.observeBoolean(::selectAll)
    }

    /**
     * Fails with a NullPointerException when no product is loaded. Example: files with IDs a, b
     * and c and idsToRemove [b] give a saved copy holding a and c, while a null file list gives an
     * empty one.
     */
    internal fun deleteItems(idsToRemove: List<String>): Single<Unit> = rootViewModel.sentosaModel.getFieldValue()
            ?.run {
                val updatedMedia = files?.filterNotTo(ArrayList()) {
                    idsToRemove.contains(it.modelID)
                }.orEmpty()
                // The cache is filtered now but stored only after the save succeeds, so a failed
                // save leaves both the cache and the gallery unchanged.
                val newCache = mediaCache.getMedia().filterNotTo(ArrayList()) {
                    idsToRemove.contains(it.modelID)
                }

                val copy = copy(files = updatedMedia)
                connectedProductService.saveConnectedProduct(copy)
                        .createSingle()
                        .map {
                            // The product returned by the save replaces the root's model before
                            // the local items are removed.
                            rootViewModel.sentosaModel.setFieldValue(it)
                            mediaCache.storeAll(newCache)
                            removeItems(idsToRemove)
                        }
                        .doOnSuccess {
                            // Runs before exitSelectionMode clears selectedItems and sends one
                            // event per selected item, either image or video according to its file
                            // type.
                            selectedItems.forEach {
                                analyticsProvider.trackEvent(
                                        if (it.galleryModel.model.type == FileType.Image) {
                                            SentosaTrackingEvent.SentosaLocalImageDeleted
                                        } else {
                                            SentosaTrackingEvent.SentosaLocalVideoDeleted
                                        }
                                )
                            }
                            exitSelectionMode()
                        }
            } ?: Single.error(NullPointerException("SantosaModel cannot be null!"))

    override fun onModelSelected(selectedModel: SentosaGalleryItemViewModel, selected: Boolean) {
        setItemSelected(selectedModel, selected)
        // Deselecting any item while busy is set turns busy off, and the init observer passes that
        // change on to selectAll.
        if (!selected && busy.getBooleanValue()) {
            busy.set(false)
        }
    }

    /**
     * Resets selection, selection mode and busy. selectable is toggled only when it is true, so it
     * always ends up false.
     */
    fun exitSelectionMode() {
        clearSelection()
        selectionMode.setBooleanValue(false)
        busy.setBooleanValue(false)
        if (selectable.getBooleanValue()) {
            selectable.setBooleanValue(!selectable.getBooleanValue())
        }
    }

    fun refreshImageGallery() {
        // The current file list is emptied before the fetch and stays empty if the fetched product
        // is not a SentosaModel.
        rootViewModel.sentosaModel.getFieldValue()?.files = ArrayList()
        // A missing model falls back to ID 0. When the fetch succeeds, refreshCommand reloads the
        // gallery from the updated files.
        connectedProductService.fetchConnectedProduct(rootViewModel.sentosaModel.getFieldValue()?.id ?: 0)
                .map { connectedProduct ->
                    if (connectedProduct is SentosaModel) {
                        // The files are written onto the model the root already holds, not onto a
                        // new instance.
                        rootViewModel.sentosaModel.getFieldValue()?.files = connectedProduct.files
                    }
                }
                .map { rootViewModel.mediaTransferred }
                .subscribeSingleWith { refreshCommand.execute(Unit) }
                .disposeWith(disposeBag)
    }

    /**
     * Exposes the injected filters provider to the base class.
     */
    override val filtersProvider: ICPGalleryFiltersProvider
        get() = galleryFiltersProvider

    /**
     * The product's saved media, or the demo list without a product, as gallery models; the
     * thumbnail is the file's bytes where the path provider finds it on disk.
     */
    fun loadGalleryModels(): Observable<List<SentosaGalleryModel>> = Observable.fromCallable {
        // A null model selects the demo list and leaves each item's product name null. Null URLs
        // and file names become empty strings, and any media type other than Image maps to Video.
        val model = rootViewModel.sentosaModel.getFieldValue()
        (model?.files ?: demoList).map { media ->
            val item = CPSentosaGalleryItemModel(media.url.orEmpty(), media.fileName.orEmpty(), media.date,
                    if (media.type == MediaTypeApiModel.Image) FileType.Image else FileType.Video, model?.name)
            // When the provider returns no path, or a path that is not a regular file, the item
            // gets an empty thumbnail instead of an error.
            val file = galleryPathProvider.providePath(item)?.let(::File)
            SentosaGalleryModel(if (file?.isFile == true) file.readBytes() else ByteArray(0), item)
        }
    }

    /**
     * Builds one section view model for each map entry, in the map's iteration order.
     */
    override fun createSections(sections: Map<String?, List<SentosaGalleryItemViewModel>>): ArrayList<SentosaGallerySectionViewModel> {
        return ArrayList<SentosaGallerySectionViewModel>(sections.size).apply {
            sections.forEach { section ->
                // Cached or API items without a local path whose file is missing on disk
                val itemsOutsideCache = section.value
                        .asSequence()
                        .filter { item ->
                            item.galleryModel.model.source == GalleryItemSource.Cache
                                    || item.galleryModel.model.source == GalleryItemSource.Api
                        }
                        .filter { item -> item.galleryModel.model.filePath.isEmpty() }
                        .filterNot {
                            // The provider's path is the parent directory and the item name the
                            // child; an item whose file exists there stays in the section.
                            File(galleryPathProvider.providePath(it.galleryModel.model), it.galleryModel.model.name)
                                    .exists()
                        }
                val items = section.value.toMutableList().also {
                    // Only the items matched above are removed, and the rest keep their order.
                    it.removeAll(itemsOutsideCache)
                }
                // A section is always added, but its title becomes null when every item was
                // removed. Example: a section of three items with one missing cached file keeps
                // its key and two items; with all three missing it gets a null key and an empty
                // list.
                add(SentosaGallerySectionViewModel(section.key.takeUnless { items.isEmpty() }, ObservableArrayList<SentosaGalleryItemViewModel>().apply {
                    addAll(items)
                }))
            }
        }
    }
}
