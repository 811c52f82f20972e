/*
 * Filters and sorts gallery items in place, using the filter settings that a subclass's
 * filtersProvider supplies. The same list instance is returned, so a caller holding the original
 * reference sees the filtered and reordered contents.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery

import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSorting
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSortingDirection
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

abstract class CPSentosaGalleryBaseFilterViewModel : BaseViewModel()
{
	/**
	 * Read afresh on each filterAndSort call, so changed settings take effect on the next call.
	 */
	abstract val filtersProvider: ICPGalleryFiltersProvider

	fun filterAndSort (itemsToFilter: MutableList<SentosaGalleryModel>) : MutableList<SentosaGalleryModel>
	{
		// When the provider returns null, nothing is filtered or sorted and the list comes back
		// unchanged.
		filtersProvider.getFilters()?.let {
			it.filterType.let { filterType ->
				when (it.filterType) {
					GalleryItemFilterType.All -> {

						// do nothing
					}
					else -> {
						// Removes in place every item whose filter type differs from the chosen
						// one; for example, three items with one match leave a list of one.
						itemsToFilter.retainAll {
							it.model.filterType == filterType
						}
					}
				}
			}

			it.sortingType.let { sortingType ->
				it.sortingDirection.let { sortingDirection ->
					when (sortingType)
					{
						// Any sorting other than Date falls to the name branch, and any direction
						// other than Ascending sorts descending.
						GalleryItemSorting.Date -> {
							when (sortingDirection)
							{
								GalleryItemSortingDirection.Ascending -> {

									// Zero or one item needs no ordering, and since sorting is the
									// last step, returning early skips only the sort.
									if (itemsToFilter.size <= 1) {
										return itemsToFilter
									}

									// compareValues puts a null date before any non-null one, so
									// nulls come first ascending and last descending.
									itemsToFilter.sortWith(Comparator { a, b ->
										compareValues(a.model.date, b.model.date)
									})
								}

								else -> {

									if (itemsToFilter.size <= 1) {
										return itemsToFilter
									}

									itemsToFilter.sortWith(Comparator { a, b ->
										compareValues(b.model.date, a.model.date)
									})
								}
							}
						}

						else -> {
							when (sortingDirection)
							{
								GalleryItemSortingDirection.Ascending -> {

									if (itemsToFilter.size <= 1) {
										return itemsToFilter
									}

									itemsToFilter.sortWith(Comparator { a, b ->
										compareValues(a.model.name, b.model.name)
									})
								}

								else -> {

									if (itemsToFilter.size <= 1) {
										return itemsToFilter
									}

									itemsToFilter.sortWith(Comparator { a, b ->
										compareValues(b.model.name, a.model.name)
									})
								}
							}
						}
					}
				}
			}
		}

		return itemsToFilter
	}

}
