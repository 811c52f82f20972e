/*
 * Backs a gallery screen that shares its gallery model, view type and refresh events with a
 * CPGalleryViewModel root. mapToImages turns a Single of item models into filtered, sorted item
 * view models and regroups them into sections, either by month or as one unheaded group. Selection
 * is held twice: in selectedItems and in each item's isSelected flag, and the select methods keep
 * both in step. The removal methods take items out of sections and drop any section left empty.
 * Subclasses supply the filters provider and decide what selecting a model does.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPGalleryModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSorting
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GalleryItemViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GallerySectionViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.helpers.DateTimeHelper
import io.reactivex.Observable
import io.reactivex.Single

abstract class CPGalleryBaseViewModel<T : CPGalleryModel>(private val galleryRoot: CPGalleryViewModel<T>,
                                                          val globalSettings: IGlobalSettings)
    : CPGalleryBaseFilterViewModel() {
    //region fields
    var onItemClick: (ICPGalleryItemModel) -> Unit = {}
    /**
     * Cleared and rebuilt by every mapToImages emission.
     */
    val sections = ObservableArrayList<GallerySectionViewModel>()
    val monthYearPattern = "MMMM yyyy"
    val selectedItems = ObservableArrayList<GalleryItemViewModel>()
    val loading = ObservableBoolean(false)
    /**
     * This is the same ObservableField instance the root holds, so toggleGalleryType changes it
     * for every view model sharing that root.
     */
    val galleryType: ObservableField<GalleryType> = galleryRoot.galleryType
    //endregion

    //region properties
    val selectionMode = ObservableBoolean()
    val busy = ObservableBoolean()
    val updates: Observable<Unit> = galleryRoot.refreshEvents
    //endregion

    //region methods
    abstract fun onModelSelected(selectedModel: GalleryItemViewModel, selected: Boolean)

    /**
     * Flags are reset before the list is emptied, because after clear() the selected items can no
     * longer be reached.
     */
    fun deselectAll() {
        selectedItems.forEach { it.isSelected.setBooleanValue(false) }
        selectedItems.clear()
    }

    open fun exitSelectionMode() {
        // Toggles only while the mode is on, so calling this outside selection mode does nothing.
        if (selectionMode.getBooleanValue()) toggleSelectionMode()
    }

    fun getCurrentPath() = galleryRoot.galleryModel.getFieldValue()?.pathName

    /**
     * The work on sections runs inside map, so it happens only when the returned Single is
     * subscribed, once per subscription, and the Single emits Unit.
     */
    fun mapToImages(source: Single<List<ICPGalleryItemModel>>) =
            source.map { models ->
                val filteredItems = models.toMutableList().apply { filterAndSort(this) }
                // load sections
                sections.clear()
                // With empty input, sections stays cleared and no section is added.
                if (filteredItems.isNotEmpty()) {
                    val items = filteredItems.map {
                        // Each item gets the shared selectionMode field and the value onItemClick
                        // has at this moment, so a later reassignment of onItemClick does not
                        // reach items already built.
                        GalleryItemViewModel(it,
                                selectionMode,
                                ::onModelSelected,
                                onItemClick,
                                galleryRoot.galleryModel.getFieldValue()?.ftpConfig,
                                globalSettings.appLanguage,
                                globalSettings.measurementSystem)
                    }.toMutableList()

                    // mutableMapOf keeps insertion order, so the sections follow the sort order
                    // applied above.
                    val sectioned = mutableMapOf<String?, MutableList<GalleryItemViewModel>>()
                    // File-name sorting puts all items in one section with a null key. Otherwise,
                    // items dated in the same month and year share one key formatted with
                    // monthYearPattern.
                    if (filtersProvider.getFilters()?.sortingType == GalleryItemSorting.FileName) {
                        sectioned[null] = items
                    } else {
                        items.forEach {
                            val key = DateTimeHelper.formatDateTime(it.date, monthYearPattern)
                            sectioned.getOrPut(key) { mutableListOf() }.add(it)
                        }
                    }

                    sections.addAll(sectioned.toSectionViewModels())
                }
            }

    /**
     * Each group becomes a section with its own new ObservableArrayList of that group's items.
     */
    open fun Map<String?, MutableList<GalleryItemViewModel>>
            .toSectionViewModels() = this.map { (key, value) ->
        GallerySectionViewModel(key, ObservableArrayList<GalleryItemViewModel>()
                .apply { addAll(value) })

    }

    /**
     * An explicit iterator lets empty sections be removed during the loop without a concurrent
     * modification error.
     */
    fun removeItems(mediaIdsToRemove: List<String>) {
        sections.iterator().apply {
            while (hasNext()) next()
                    .apply {
                        items.removeAll { mediaIdsToRemove.contains(it.galleryItemModel.id) }
                        if (items.isEmpty()) remove()
                    }
        }
    }

    /**
     * Owner sections are collected first and changed afterwards, because removing from sections
     * inside its own forEach would break that iteration.
     */
    fun removeSelectedItems() {
        selectedItems.forEach { selectedItem ->
            // remove from sections
            val ownerSections = mutableListOf<GallerySectionViewModel>()
            sections.forEach {
                if (it.items.contains(selectedItem)) {
                    ownerSections.add(it)
                }
            }

            ownerSections.forEach {
                it.items.remove(selectedItem)

                // remove section if no items left
                if (it.items.isEmpty()) {
                    sections.remove(it)
                }
            }
        }
        selectionMode.setBooleanValue(false)
    }

    fun setItemSelected(selectedModel: GalleryItemViewModel, selected: Boolean) {
        when {
            selected -> selectedItems.add(selectedModel)
            else -> selectedItems.remove(selectedModel)
        }
    }

    /**
     * With true, the list is cleared before every item in every section is marked and added, so no
     * item is listed twice. With false, items are deselected only when all of them are selected;
     * for example, 3 of 5 selected leaves the selection unchanged.
     */
    fun selectAll(all: Boolean) {
        selectedItems.apply {
            when {
                all -> {
                    clear()
                    sections.flattenItems().forEach {
                        it.isSelected.setBooleanValue(true)
                        setItemSelected(it, true)
                    }
                }
                else -> if (size == sections.flattenItems().size) deselectAll()
            }
        }
    }

    fun toggleSelectionMode() {
        selectionMode.setBooleanValue(selectionMode.getBooleanValue().not())
    }

    fun toggleGalleryType() {
        // A null or any other value returns from the function without setting anything.
        galleryType.setFieldValue(when (galleryType.getFieldValue()) {
            GalleryType.List -> GalleryType.Grid
            GalleryType.Grid -> GalleryType.List
            else -> return
        })
    }
    //endregion
}
