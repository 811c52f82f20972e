/*
 * A gallery view model for a Singapur connected product: it loads gallery items from the connected
 * product service, tracks which items the user selects, and deletes or downloads that selection.
 * Loading runs once at construction and again on each emission of the updates stream. A download
 * hands each selected item to uploadGalleryItem, then appends the resulting files to the
 * singapurModel held by the root gallery view model, saves it through the service and stores the
 * new media in the cache. Deleting and downloading both read selectedItems when the command runs,
 * and analytics events are picked per item from its file type, a transferred flag and whether the
 * root model's product number is valid.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.connectivity.exceptions.NotAllFilesProcessedException
import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadSelectedMediaRequest
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GalleryItemViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.providers.singapur.CPSingapurGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryBaseViewModel
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.extensions.isProductNumberValid
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeList
import de.melledor.spo.hunting.shared.extensions.subscribeWith
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.util.UUID
import javax.inject.Inject
import org.joda.time.DateTime

class CPSingapurGalleryProductViewModel @Inject constructor(
	root: CPSingapurGalleryViewModel,
	galleryFiltersProvider: CPSingapurGalleryFiltersProvider,
	connectedProductService: ConnectedProductsService,
	private val connectedProductCache: IConnectedProductsMediaCache,
	analyticsProvider: AnalyticsProvider,
	globalSettings: GlobalSettings,
) : CPGalleryBaseViewModel<SingapurModel>(root, globalSettings) {
	
	/**
	 * Keeps the root as its concrete type so that singapurModel can be read and replaced; the base
	 * class receives the same object.
	 */
	private val singapurGallery = root
	
	override val filtersProvider: ICPGalleryFiltersProvider = galleryFiltersProvider
	
	internal val connectedProductService: IConnectedProductService = connectedProductService
	
	private val analyticsProvider: IAnalyticsProvider = analyticsProvider
	
	internal var selectedIndex: Int = -1
	
	/**
	 * Each fetched item gets the Singapur FTP configuration before mapToImages turns the list into
	 * gallery content.
	 */
	internal val loadGalleryCommand =
		RxCommand<Unit, Unit> {
			val source = connectedProductService.fetchGalleryItems()
				.map { items -> items.map { it.updateFtpConfiguration(ConnectedProductFtpConfiguration.Singapur) } }
			mapToImages(source)
		}.disposeWith(disposeBag)
	
	val loadGalleryProgress = RxCommandProgress(loadGalleryCommand).disposeWith(disposeBag)
	
	/**
	 * The Boolean is the transferred flag used for analytics; downloadSelectedMedia passes true
	 * when it deletes after a download.
	 */
	internal val deleteMediaCommand =
		RxCommand<Boolean, Unit>(::deleteSelectedMedia).disposeWith(disposeBag)
	
	internal val downloadSelectedMediaCommand =
		RxCommand<DownloadSelectedMediaRequest, List<String>>(::downloadSelectedMedia).disposeWith(
			disposeBag
		)
	
	val downloadSelectedMediaProgress = RxCommandProgress(downloadSelectedMediaCommand).disposeWith(
		disposeBag
	)
	
	init {
		// Item clicks do nothing here; selection goes through onModelSelected.
		onItemClick = { _ -> }
		
		// Leaving selection mode unchecks every selected item and empties the list, so the next
		// selection starts empty.
		selectionMode.observeBoolean { selectionMode ->
			if (!selectionMode) {
				for (selectedItem in selectedItems) {
					selectedItem.isSelected.set(false)
				}
				selectedItems.clear()
			}
		}
		
		// Loading mirrors whether anything is selected: selecting one item sets it true, and
		// emptying the list sets it false.
		selectedItems.observeList {
			loading.set(selectedItems.isNotEmpty())
		}
		
		// Only a delete that completes removes the selected items from the displayed gallery.
		deleteMediaCommand.results.subscribe {
			removeSelectedItems()
		}.addToDisposeBag(disposeBag)
		
		updates.subscribeWith { loadGalleryCommand.execute() }
			.addToDisposeBag(disposeBag)
		
		loadGalleryCommand.execute()
	}
	
	/**
	 * Files are deleted one by one in selection order, with one event tracked per item, and the
	 * result is Unit once all are processed. If deleteFile throws, the stream errors and later
	 * items are skipped.
	 */
	private fun deleteSelectedMedia(transferred: Boolean): Single<Unit> {
		return Observable.fromIterable(selectedItems.map { it.galleryItemModel })
			.map { item ->
				connectedProductService.deleteFile(item.file)
				
				val isImage = item.type == FileType.Image
				val isVideo = item.type == FileType.Video
				
				// Havanna products are tracked with their own events instead of the Singapur ones
				val event = when {
					// The Havanna branches come first, so a valid product number wins. For
					// example, a transferred image with a valid number tracks
					// HavannaProductImageTransferredDeleted, not the Singapur event. Items that
					// are neither images nor videos reach else and pass on untracked.
					!transferred && isImage && singapurGallery.singapurModel.get()?.productNumber?.isProductNumberValid() == true -> {
						ConnectedProductsEvent.HavannaProductImageDeleted
					}
					isImage && transferred && singapurGallery.singapurModel.get()?.productNumber?.isProductNumberValid() == true -> {
						ConnectedProductsEvent.HavannaProductImageTransferredDeleted
					}
					!transferred && isVideo && singapurGallery.singapurModel.get()?.productNumber?.isProductNumberValid() == true -> {
						ConnectedProductsEvent.HavannaProductVideoDeleted
					}
					isVideo && transferred && singapurGallery.singapurModel.get()?.productNumber?.isProductNumberValid() == true -> {
						ConnectedProductsEvent.HavannaProductVideoTransferredDeleted
					}
					(!transferred && isImage) -> {
						ConnectedProductsEvent.SingapurProductImageDeleted
					}
					(transferred && isImage) -> {
						ConnectedProductsEvent.SingapurProductImageTransferredDeleted
					}
					(!transferred && isVideo) -> { ConnectedProductsEvent.SingapurProductVideoDeleted }
					transferred && isVideo -> { ConnectedProductsEvent.SingapurProductVideoTransferredDeleted }
					else -> return@map item
				}
				
				analyticsProvider.trackEvent(event)
				
				item
			}
			.toList()
			.map { Unit }
	}
	
	/**
	 * Each selected item is uploaded to request.localPath, and the trailing lambda tracks one
	 * event for it. The collected results go to saveDownloadedMediaToCache, which emits the saved
	 * file paths.
	 */
	private fun downloadSelectedMedia(request: DownloadSelectedMediaRequest): Single<List<String>> {
		return Observable.fromIterable(selectedItems.map { it.galleryItemModel })
			.map { item ->
				connectedProductService.uploadGalleryItem(item, request.localPath) {
					// The early returns stop a Havanna-tracked item from also firing a Singapur
					// event.
					if (item.type == FileType.Image && singapurGallery.singapurModel.get()?.productNumber?.isProductNumberValid() == true) {
						analyticsProvider.trackEvent(
							ConnectedProductsEvent.HavannaProductImageTransferred
						)
						
						return@uploadGalleryItem
					}
					
					if (item.type == FileType.Video && singapurGallery.singapurModel.get()?.productNumber?.isProductNumberValid() == true) {
						analyticsProvider.trackEvent(
							ConnectedProductsEvent.HavannaProductVideoTransferred
						)
						
						return@uploadGalleryItem
					}
					
					// Items of an unknown type are not tracked.
					val event = when (item.type) {
						FileType.Image -> {
							ConnectedProductsEvent.SingapurProductImageTransferred
						}
						FileType.Video -> {
							ConnectedProductsEvent.SingapurProductVideoTransferred
						}
						else -> {
							return@uploadGalleryItem
						}
					}
					
					analyticsProvider.trackEvent(event)
				}
			}
			.toList()
			.flatMap { items -> saveDownloadedMediaToCache(request.localPath, items) }
			.onErrorResumeNext { error: Throwable ->
				// Files that were downloaded before the failure are still stored
				if (error is NotAllFilesProcessedException) {
					// On partial failure the files that did succeed are still saved, and then the
					// original error is emitted again so the caller still sees the failure.
					saveDownloadedMediaToCache(request.localPath, error.succeededFiles)
						.flatMap { Single.error<List<String>>(error) }
				} else {
					Single.error<List<String>>(error)
				}
			}
			.map { paths ->
				if (request.deleteAfterDownload) {
					// This step runs only on full success. With deleteAfterDownload set, the
					// delete runs with transferred set to true; otherwise selection mode is simply
					// left.
					deleteMediaCommand.execute(true)
				} else {
					selectionMode.set(false)
				}
				
				paths
			}
	}
	
	/**
	 * Clears the selection and the loading flag before the base class handles the rest of the
	 * exit.
	 */
	override fun exitSelectionMode() {
		val allSelectedItems = selectedItems
		
		for (selectedItem in allSelectedItems) {
			selectedItem.isSelected.set(false)
		}
		
		selectedItems.clear()
		loading.set(false)
		
		super.exitSelectionMode()
	}
	
	/**
	 * Changing selectedItems triggers its observer in init, which updates loading.
	 */
	override fun onModelSelected(selectedModel: GalleryItemViewModel, selected: Boolean) {
		if (selected) {
			selectedItems.add(selectedModel)
		} else {
			selectedItems.remove(selectedModel)
		}
	}
	
	private fun saveDownloadedMediaToCache(
		localPath: String,
		items: List<ICPGalleryItemModel>
	): Single<List<String>> {
		// Without a root model there is nothing to attach files to, so the Single fails.
		val model = singapurGallery.singapurModel.get() ?: return Single.error(NullPointerException())
		// Unknown types are dropped. Each remaining item gets a fresh random mediaId, the file
		// localPath/name and the model's id as entryId. Created keeps the item's date even when
		// that is null, while date falls back to now.
		val uploadMediaModels = items.mapNotNull { item ->
			val uploadMediaType = when (item.type) {
				FileType.Image -> MediaTypeApiModel.Image
				FileType.Video -> MediaTypeApiModel.Video
				FileType.Unknown -> null
			} ?: return@mapNotNull null
			
			val mediaModel = UploadMediaModel(
				mediaId = UUID.randomUUID().toString(),
				file = File("$localPath/${item.name}"),
				type = uploadMediaType
			).apply {
				entryId = model.id
				created = item.date
				date = item.date ?: DateTime.now()
			}
			
			mediaModel
		}
		// The new media are appended to the existing files, and a null list counts as empty: three
		// existing files plus two downloads gives five.
		val newFiles = model.files.orEmpty() + uploadMediaModels
		val updateModel = model.copy(files = newFiles)
		
		return connectedProductService.saveConnectedProduct(updateModel)
			.promiseToSingle()
			.map { singapurModel ->
				singapurGallery.singapurModel.set(singapurModel.copy())
				connectedProductCache.storeAll(uploadMediaModels)
				uploadMediaModels.map { item -> item.file.path }
			}
	}
}
