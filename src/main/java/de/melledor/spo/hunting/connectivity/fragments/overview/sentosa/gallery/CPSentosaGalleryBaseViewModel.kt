/*
 * Builds the sectioned, selectable gallery list from a stream of gallery models. loadImages copies
 * the incoming list and filters and sorts it. It then wraps each model in an item view model wired
 * to onModelSelected and the click handler, and rebuilds sections through createSections. The
 * selection list and each item's isSelected flag are kept in step by hand: setItemSelected edits
 * only the list, so callers set the flag themselves. removeItems and selectAll work on the
 * sections that the last load produced.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryItemViewModel
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryModel
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGallerySectionViewModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSorting
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryBaseFilterViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryViewModel
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.helpers.DateTimeHelper
import io.reactivex.Single

abstract class CPSentosaGalleryBaseViewModel(
  root: CPSentosaGalleryViewModel,
  val globalSettings: IGlobalSettings,
) : CPSentosaGalleryBaseFilterViewModel() {
  val galleryViewModel = root
  /**
   * The current handler is handed to each item when loadImages builds it, so it must be assigned
   * before loading; reassigning it later leaves existing items unchanged.
   */
  var itemClickHandler: (SentosaGalleryModel) -> Unit = {}

  val sections = ObservableArrayList<SentosaGallerySectionViewModel>()
  /**
   * Items whose dates format to the same month and year share one section header.
   */
  val sectionDatePattern = "MMMM yyyy"
  val selectedItems = ObservableArrayList<SentosaGalleryItemViewModel>()
  val selectionMode = ObservableBoolean(false)
  val currentPathName get() = galleryViewModel.sentosaModel.value?.pathName

  val galleryType = root.galleryType
  val selectable = ObservableBoolean()
  val busy = ObservableBoolean()

  val connectionObservable = root.filtersChanged

  /**
   * Flags are reset before the list is emptied, so no item keeps showing as selected.
   */
  protected fun clearSelection() {
    selectedItems.forEach {
      it.isSelected.value = false
    }
    selectedItems.clear()
  }

  internal fun loadImages(source: Single<List<SentosaGalleryModel>>): Single<Unit> {
    // Nothing happens until the returned Single is subscribed. Sections are cleared even when the
    // new list is empty, which leaves the gallery with no sections.
    return source.map { images ->
      val filteredImages = images.toMutableList()
      filterAndSort(filteredImages)
      sections.clear()
      if (filteredImages.isNotEmpty()) {
        val models = filteredImages.map {
          SentosaGalleryItemViewModel(
            it,
            selectable,
            ::onModelSelected,
            itemClickHandler,
            globalSettings.appLanguage,
            globalSettings.measurementSystem
          )
        }.toMutableList()

        // File-name sorting gets one section with a null header, so month grouping cannot break
        // the name order. groupBy keeps first-appearance order, so sections follow the sorted item
        // order.
        val sectionsMap: Map<String?, List<SentosaGalleryItemViewModel>> =
          if (filtersProvider.getFilters()?.sortingType == GalleryItemSorting.FileName) {
            mapOf(null to models)
          } else {
            models.groupBy { DateTimeHelper.formatDateTime(it.date, sectionDatePattern) }
          }

        sections.addAll(createSections(sectionsMap))
      }
    }
  }

  protected abstract fun onModelSelected(model: SentosaGalleryItemViewModel, isSelected: Boolean)

  protected open fun createSections(
    sections: Map<String?, List<SentosaGalleryItemViewModel>>
  ): ArrayList<SentosaGallerySectionViewModel> {
    val list = ArrayList<SentosaGallerySectionViewModel>(sections.size)
    sections.forEach { section ->
      val items = ObservableArrayList<SentosaGalleryItemViewModel>()
      items.addAll(section.value)
      list.add(SentosaGallerySectionViewModel(section.key, items))
    }
    return list
  }

  /**
   * An explicit iterator lets emptied sections be removed during the same pass.
   */
  protected fun removeItems(mediaIdsToRemove: List<String>) {
    val iterator = sections.iterator()
    while (iterator.hasNext()) {
      val modelSection = iterator.next()
      modelSection.items.removeAll { mediaIdsToRemove.contains(it.galleryModel.model.id) }
      if (modelSection.items.isEmpty()) {
        iterator.remove()
      }
    }
  }

  /**
   * Only the list changes here; the item's isSelected flag is left to the caller.
   */
  protected fun setItemSelected(selectedModel: SentosaGalleryItemViewModel, select: Boolean) {
    with(selectedItems) {
      if (select) add(selectedModel) else remove(selectedModel)
    }
  }

  protected fun selectAll(selectAll: Boolean) {
    // Clearing first keeps repeated select-all calls from adding the same items again.
    if (selectAll) { // select all
      selectedItems.clear()
      sections.flattenItems().forEach {
        it.isSelected.value = true
        setItemSelected(it, true)
      }
    } else { // deselect all => clear selection
      // Deselection happens only when every item is selected: 5 of 5 clears the selection, while 4
      // of 5 leaves it as it is.
      val selectedSize = sections.flattenItems().size
      // If all items are selected, deselect all
      if (selectedItems.size == selectedSize) clearSelection()
    }
  }

  fun toggleGalleryType() {
    // Only List and Grid swap; any other value, including null, is left unchanged.
    when (galleryType.value) {
      GalleryType.List -> galleryType.value = GalleryType.Grid
      GalleryType.Grid -> galleryType.value = GalleryType.List
      else -> {}
    }
  }
}

/**
 * Copies the items of every section, in section order, into a new list, so editing the result does
 * not change the sections.
 */
fun ObservableArrayList<SentosaGallerySectionViewModel>.flattenItems(): ArrayList<SentosaGalleryItemViewModel> =
  ArrayList<SentosaGalleryItemViewModel>().apply {
    this@flattenItems.forEach { addAll(it.items) }
  }
