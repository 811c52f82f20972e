/*
 * Backs the local Tokio gallery. It exposes commands for loading the gallery and deleting media,
 * groups items into sections, tracks multi-selection and deletes chosen media. Deletion saves the
 * Tokio model without the chosen files, writes the result back to the shared root model, and then
 * prunes the media cache and the displayed items. Selection lives in the inherited selectedItems
 * list, and an observer on that list keeps loading in step with it. Root deletion events trigger
 * reloads through loadGalleryCommand, and disposables collects the commands and subscriptions.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.toSingle
import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider
import de.melledor.spo.hunting.connectivity.interfaces.ICPGalleryPreview
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemDemoModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GalleryItemViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GallerySectionViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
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
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.extensions.observeListChanges
import de.melledor.spo.hunting.shared.extensions.subscribeAndHandle
import de.melledor.spo.hunting.shared.models.consts.domain.FileType

import io.reactivex.Single

import java.io.File

import javax.inject.Inject

@NestedThriceFragmentScope
class CPTokioGalleryLocalViewModel @Inject constructor(
    root: CPTokioGalleryViewModel,
    private val service: IConnectedProductService,
    private val connectedProductCache: IConnectedProductsMediaCache,
    private val galleryFiltersProvider: ICPGalleryFiltersProvider,
    private val galleryPathProvider: IGalleryPathProvider<ICPGalleryItemModel>,
    private val analyticsProvider: IAnalyticsProvider,
    globalSettings: IGlobalSettings
) :
    CPGalleryBaseViewModel<TokioModel>(root, globalSettings),
    ICPGalleryPreview {

    val galleryRoot: CPTokioGalleryViewModel

    var selectedIndex = -1

    val selectionEnabled = ObservableBoolean()

    val loadGalleryCommand: RxCommand<Unit, Unit> =
        RxCommand<Unit, Unit>(LocalGalleryLoadFunction(this, 0)).also { disposables.add(it) }

    val deleteMediaCommand: RxCommand<List<String>, Unit> =
        RxCommand<List<String>, Unit>(LocalGalleryLoadFunction(this, 1)).also { disposables.add(it) }

    /**
     * Read once from the root at construction, so later changes to root.filtersEnabled are not
     * reflected here.
     */
    val demoEnabled: Boolean = root.filtersEnabled

    val demoList by lazy { GalleryItemDemoModel.toList() }

    init {
        galleryRoot = root

        // Runs on every change to selectedItems: an empty list sets loading to false, and one or
        // more items set it to true.
        selectedItems.observeListChanges { loading.setBooleanValue(selectedItems.isNotEmpty()) }

        // Each mediaDeletedObservable emission reloads the gallery, so newly transferred files show up.
        root
            .mediaDeletedObservable
            .subscribeAndHandle { loadGalleryCommand.execute() }
            .addToDisposeBag(disposables)
    }

    /**
     * Fails with NullPointerException when the root holds no Tokio model. Files and cached uploads
     * whose modelID is in the list are filtered out up front. The cache and the visible items
     * change only after saveConnectedProduct succeeds, so a failed save leaves both as they were.
     * Example: with files A, B and C and ids [B], the saved model keeps A and C.
     */
    fun deleteTokioLocalMedia(mediasIdsToRemove: List<String?>): Single<Unit> =
        galleryRoot
            .tokioModel.getFieldValue()?.let { model ->
            val remainingFiles = model.files.orEmpty().filterNot { it.modelID in mediasIdsToRemove }
            val remainingUploads =
                connectedProductCache.getMedia().filterNot { it.modelID in mediasIdsToRemove }

            service.saveConnectedProduct(
                model.copy(
                    files = remainingFiles
                )
            )
                .toSingle()
                .map { updatedModel ->
                    galleryRoot.tokioModel.setFieldValue(updatedModel)

                    connectedProductCache.storeAll(remainingUploads)

                    removeItems(mediasIdsToRemove.filterNotNull())
                }.doOnSuccess {
                    // Tracks one event per selected item, counting image items as image deletions
                    // and any other type as a video deletion. This must run before
                    // exitSelectionMode, which empties selectedItems.
                    selectedItems.forEach {
                        analyticsProvider.trackEvent(
                            mapOf(
                                FileType.Image to ConnectedProductsEvent.TokioLocalImageDeleted
                            ).getOrElse(it.galleryItemModel.type) { ConnectedProductsEvent.TokioLocalVideoDeleted}
                        )
                    }
                    exitSelectionMode()
                }

        } ?: Single.error<Unit>(NullPointerException())

    override val filtersProvider: ICPGalleryFiltersProvider
        get() = galleryFiltersProvider

    override fun exitSelectionMode() {
        // Each item's own flag is reset before the list is cleared, because after clearing nothing
        // here refers to those items.
        selectedItems.forEach { it.isSelected.setBooleanValue(false) }

        selectedItems.clear()

        loading.setBooleanValue(false)

        super.exitSelectionMode()
    }

    // Cached or remote items without file data and without a local copy are left out of their section
    override fun Map<String?, MutableList<GalleryItemViewModel>>.toSectionViewModels() =
        ArrayList(this.map { (shortName, items) ->
            val itemsToRemove = items.asSequence().filter { model ->
                model.galleryItemModel.source == GalleryItemSource.Cache || model.galleryItemModel.source == GalleryItemSource.Api
            }.filter { model ->
                model.galleryItemModel.file.length == 0
            }.filterNot { model ->
                File(
                    galleryPathProvider.providePath(model.galleryItemModel),
                    model.galleryItemModel.name
                ).exists()
            }
            // itemsToRemove is a lazy sequence, so the file-existence checks run only when
            // removeAll walks it here, and only for Cache or Api items with zero-length file data.
            val remainingItems = items.toMutableList().apply { removeAll(itemsToRemove) }

            // A section keeps its shortName only when items remain; otherwise it gets a null title
            // and an empty list. Example: a section of three items, two of them empty cached
            // entries with no local copy, keeps its title and one item.
            GallerySectionViewModel(
                if (remainingItems.isEmpty()) null else shortName as String,
                ObservableArrayList<GalleryItemViewModel>().apply { addAll(remainingItems) }
            )
        })

    /**
     * Adding or removing here fires the selectedItems observer set up in init, which updates
     * loading.
     */
    override fun onModelSelected(selectedModel: GalleryItemViewModel, selected: Boolean) {
        if (selected)
            selectedItems.add(selectedModel)
        else
            selectedItems.remove(selectedModel)
    }
}
