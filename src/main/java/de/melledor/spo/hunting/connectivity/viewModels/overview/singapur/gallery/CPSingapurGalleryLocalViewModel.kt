/*
 * Backs the local gallery of a Singapur connected product on top of a shared gallery base, which
 * supplies selectedItems, loading, disposables and removeItems. Loading runs through
 * loadGalleryCommand, which is re-run whenever the root view model emits a delete event. Deletion
 * runs through deleteMediaCommand into deleteSingapurLocalMedia, which saves a trimmed product
 * model, rewrites the media cache, removes the items, tracks analytics per selected item and then
 * leaves selection mode. Changes to selectedItems keep the loading flag in step with whether
 * anything is selected.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.applySchedulers
import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemDemoModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GalleryItemViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GallerySectionViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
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
import de.melledor.spo.hunting.shared.extensions.addListCallback
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.extensions.isValidProductNumber
import de.melledor.spo.hunting.shared.extensions.subscribeLambda
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

@NestedThriceFragmentScope
class CPSingapurGalleryLocalViewModel @Inject constructor(
    val rootViewModel: CPSingapurGalleryViewModel,
    private val service: IConnectedProductService,
    private val connectedProductCache: IConnectedProductsMediaCache,
    private val galleryFiltersProvider: ICPGalleryFiltersProvider,
    private val galleryPathProvider: IGalleryPathProvider<ICPGalleryItemModel>,
    private val analyticsProvider: IAnalyticsProvider,
    globalSettings: IGlobalSettings,
) : CPGalleryBaseViewModel<SingapurModel>(rootViewModel, globalSettings) {

    var selectedIndex: Int = -1

    val isLoading: ObservableBoolean = ObservableBoolean()
    /**
     * Added to disposables so the command is disposed together with this view model.
     */
    val loadGalleryCommand: RxCommand<Unit, Unit> = RxCommand<Unit, Unit>(LocalGalleryStepFunction(this, 0)).also { disposables.add(it) }
    val deleteMediaCommand: RxCommand<List<String>, Unit> = RxCommand<List<String>, Unit> {
        deleteSingapurLocalMedia(it)
    }.also { disposables.add(it) }

    /**
     * Read once at construction, so later connection changes on the root view model are not
     * reflected here.
     */
    val showDemo: Boolean = rootViewModel.isConnected
    val demoList by lazy {
        GalleryItemDemoModel.toList()
    }

    override val filtersProvider: ICPGalleryFiltersProvider
        get() = galleryFiltersProvider

    /**
     * Each item's isSelected flag is cleared before the list is emptied; otherwise the items would
     * still show as selected after selection mode ends.
     */
    override fun exitSelectionMode() {
        selectedItems.forEach { it.isSelected.setBooleanValue(false) }
        selectedItems.clear()
        loading.setBooleanValue(false)
        super.exitSelectionMode()
    }

    /**
     * Without a current root model, the method returns a failing Single carrying a
     * NullPointerException instead of saving. A null files list counts as empty, so the saved
     * model then has no files.
     */
    fun deleteSingapurLocalMedia(mediasIdsToRemove: List<String>): Single<Unit> =
        rootViewModel.singapurModel.getFieldValue()?.let { model ->
            val remainingMedia = model.files
                ?.filterNot { media -> mediasIdsToRemove.contains(media.modelID) }
                ?: emptyList()
            // The cache is filtered by the same ids as the model files, so both stay consistent
            // once the save succeeds.
            val remainingSingapurMedia = connectedProductCache.getMedia()
                .filterNot { media -> mediasIdsToRemove.contains(media.modelID) }

            val singapurModel = model.copy(
                files = remainingMedia,
            )

            // The root model, cache and item list are updated only inside map, after the save
            // succeeds; a failed save leaves all three unchanged.
            service
                .saveConnectedProduct(singapurModel)
                .applySchedulers()
                .map { saved ->
                    rootViewModel.singapurModel.setFieldValue(saved)
                    connectedProductCache.storeAll(remainingSingapurMedia)
                    removeItems(mediasIdsToRemove)
                }
        }?.doOnSuccess {
            // This runs before exitSelectionMode clears selectedItems, so one event is tracked per
            // selected item rather than per removed id.
            selectedItems.forEach { item ->
                val eventName = when {
                    // The Havanna events win whenever the product number is valid. For example, an
                    // image with a valid number gives HavannaLocalImageDeleted, and the same image
                    // with an invalid or null number gives SingapurLocalImageDeleted.
                    item.galleryItemModel.type == FileType.Image && rootViewModel.singapurModel.getFieldValue()?.productNumber?.isValidProductNumber() == true ->
                        ConnectedProductsEvent.HavannaLocalImageDeleted

                    item.galleryItemModel.type == FileType.Video && rootViewModel.singapurModel.getFieldValue()?.productNumber?.isValidProductNumber() == true ->
                        ConnectedProductsEvent.HavannaLocalVideoDeleted

                    // Any type other than Image falls through to the video event.
                    item.galleryItemModel.type == FileType.Image -> ConnectedProductsEvent.SingapurLocalImageDeleted
                    else -> ConnectedProductsEvent.SingapurLocalVideoDeleted
                }
                analyticsProvider.trackEvent(eventName)
            }
            exitSelectionMode()
        } ?: Single.error(NullPointerException())

    /**
     * The init callback on selectedItems updates the loading flag after each add or remove.
     */
    override fun onModelSelected(selectedModel: GalleryItemViewModel, selected: Boolean) {
        if (selected) {
            selectedItems.add(selectedModel)
        } else {
            selectedItems.remove(selectedModel)
        }
    }

    /**
     * Only Cache or Api items with an empty file field are checked on disk; local items and items
     * that carry a file path are always kept.
     */
    override fun Map<String?, MutableList<GalleryItemViewModel>>.toSectionViewModels(): List<GallerySectionViewModel> {
        return this
            .mapTo(ArrayList(size)) { section ->
                // Remote or cached items without a file path whose local file is missing
                val itemsToRemove = section.value
                    .asSequence()
                    .filter {
                        it.galleryItemModel.source == GalleryItemSource.Cache ||
                            it.galleryItemModel.source == GalleryItemSource.Api
                    }
                    .filter { it.galleryItemModel.file.isEmpty() }
                    .filterNot {
                        // The file is looked up as the provided directory joined with the item
                        // name.
                        File(galleryPathProvider.providePath(it.galleryItemModel), it.galleryItemModel.name).exists()
                    }

                // Example: a section of three items where two are Api items with empty file fields
                // and no file on disk keeps one item. If all three qualify, the section stays but
                // its list is empty.
                val validList = section.value.toMutableList()
                validList.removeAll(itemsToRemove)

                // A section left empty keeps its slot but gets a null key.
                val key = section.key.takeIf { validList.isNotEmpty() }

                GallerySectionViewModel(
                    key,
                    ObservableArrayList<GalleryItemViewModel>().apply {
                        addAll(validList)
                    }
                )
            }
    }

    init {
        // Loading stays true while any item is selected and becomes false once the selection
        // empties.
        selectedItems.addListCallback {
            loading.setBooleanValue(selectedItems.isNotEmpty())
        }

        // Each delete event from the root view model reloads this gallery.
        rootViewModel.deleteEvents
            .subscribeLambda {
                loadGalleryCommand.execute()
            }
            .addToDisposeBag(disposables)
    }
}
