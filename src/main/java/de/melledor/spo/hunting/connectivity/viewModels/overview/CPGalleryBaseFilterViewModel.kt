/*
 * Filters a caller's mutable list in place by the filter type from filtersProvider, then sorts it
 * by date or by name in the chosen direction. Subclasses supply the provider, and
 * CPGalleryBaseViewModel calls filterAndSort before it builds its gallery sections. A null result
 * from getFilters() leaves the list untouched.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview

import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSorting
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSortingDirection
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

abstract class CPGalleryBaseFilterViewModel : BaseViewModel() {
    abstract val filtersProvider: ICPGalleryFiltersProvider

    /**
     * Mutates and returns the same list instance, so callers may ignore the return value, as
     * mapToImages does.
     */
    fun filterAndSort(itemsToFilter: MutableList<ICPGalleryItemModel>): 
            MutableList<ICPGalleryItemModel> {
        val filters = filtersProvider.getFilters()
        filters?.let { filters ->
            filters.filterType.takeIf { it != GalleryItemFilterType.All }?.let { filterType ->
                itemsToFilter.retainAll { it.filterType == filterType }
            }
        }

        filters?.let {
            val sorting = it.sortingType
            val sortingDir = it.sortingDirection

            // This return comes after filtering, so a list left with zero or one item skips
            // sorting.
            if (itemsToFilter.size <= 1) return itemsToFilter

            // Any sorting value other than Date, FileName included, orders items by name.
            when (sorting) {
                GalleryItemSorting.Date ->
                    if (sortingDir == GalleryItemSortingDirection.Ascending)
                        itemsToFilter.sortBy { item -> item.date }
                    else itemsToFilter.sortByDescending { item -> item.date }
                else ->
                    if (sortingDir == GalleryItemSortingDirection.Ascending)
                        itemsToFilter.sortBy { item -> item.name }
                    else itemsToFilter.sortByDescending { item -> item.name }
            }
        }

        return itemsToFilter
    }
}
