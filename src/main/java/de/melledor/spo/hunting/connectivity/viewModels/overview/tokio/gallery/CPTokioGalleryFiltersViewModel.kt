/*
 * Holds the checkbox state of a gallery filter screen: which media types are shown (all, images,
 * videos), which sort key applies (date or file name) and the sort direction. On construction the
 * flags are seeded from the filters returned by the provider. Only after seeding are observers
 * attached to the five media and sort-key flags. Each change goes through one shared routine that
 * keeps "all" in step with the two media flags, keeps at least one media type and one sort key
 * selected, and makes the sort keys exclusive. The direction flags get no observer here.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery

import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.connectivity.models.domain.GalleryFilterModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.FilterOperation
import de.melledor.spo.hunting.connectivity.models.shared.enums.FilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSorting
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSortingDirection
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.providers.tokio.CPTokioGalleryFiltersProvider
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setTrueIf
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class CPTokioGalleryFiltersViewModel(galleryFiltersProvider: CPTokioGalleryFiltersProvider) :
    BaseViewModel() {
    /**
     * The constructor takes the concrete provider, but this field exposes it only through the
     * interface type.
     */
    val galleryFiltersProvider: ICPGalleryFiltersProvider = galleryFiltersProvider
    /**
     * The defaults show every media type sorted by date ascending; init overwrites some of these
     * from the stored filters.
     */
    val allChecked = ObservableBoolean(true)
    val imagesChecked = ObservableBoolean(true)
    val videosChecked = ObservableBoolean(true)
    val dateSortingChecked = ObservableBoolean(true)
    val fileNameSortingChecked = ObservableBoolean(false)
    val ascendingChecked = ObservableBoolean(true)
    val descendingChecked = ObservableBoolean(false)

    companion object {
        // Writes made here change other observed flags, so one user action can run this routine
        // several times. For example, checking All sets images and videos, whose observers then
        // run the Images and Videos Check rules in turn.
        private fun updateFilterState(
            model: CPTokioGalleryFiltersViewModel,
            type: FilterType,
            operation: FilterOperation
        ) {
            when (operation) {
                FilterOperation.Check -> {
                    when (type) {
                        // Checking All forces both media types on.
                        FilterType.All -> {
                            model.imagesChecked.setBooleanValue(true)
                            model.videosChecked.setBooleanValue(true)
                        }

                        // A media type is being turned on, so allChecked is offered the state of
                        // the other type. All can come back only when both types are on.
                        FilterType.Images -> model.allChecked.setTrueIf(model.videosChecked.getBooleanValue())
                        FilterType.Videos -> model.allChecked.setTrueIf(model.imagesChecked.getBooleanValue())
                        // Date and file name sorting exclude each other, so checking one clears
                        // the other.
                        FilterType.DateSorting -> model.fileNameSortingChecked.setBooleanValue(false)
                        FilterType.FileNameSorting -> model.dateSortingChecked.setBooleanValue(false)
                        else -> {
                            // nothing to do
                        }
                    }
                }

                FilterOperation.Uncheck -> {
                    when (type) {
                        // Unchecking All re-offers it the combined media state. While images and
                        // videos are both still on, this puts All back.
                        FilterType.All -> model.allChecked.setTrueIf(model.imagesChecked.getBooleanValue() && model.videosChecked.getBooleanValue())
                        FilterType.Images -> {
                            // Any media type turned off means not everything is shown, so All is
                            // cleared first.
                            model.allChecked.setBooleanValue(false)
                            // If videos is already off, images is offered true again, so the user
                            // cannot end up with no media type selected.
                            model.imagesChecked.setTrueIf(!model.videosChecked.getBooleanValue())
                        }

                        FilterType.Videos -> {
                            model.allChecked.setBooleanValue(false)
                            model.videosChecked.setTrueIf(!model.imagesChecked.getBooleanValue())
                        }

                        // Re-checks date sorting when file name sorting is also off, so exactly
                        // one sort key stays selected.
                        FilterType.DateSorting -> { model.dateSortingChecked.setTrueIf(!model.fileNameSortingChecked.getBooleanValue()) }
                        FilterType.FileNameSorting -> { model.fileNameSortingChecked.setTrueIf(!model.dateSortingChecked.getBooleanValue()) }
                        else -> {
                            // nothing to do
                        }
                    }
                }

                else -> {
                    // nothing to do
                }
            }
        }
    }

    init {
        // Load initial filter values from the provider
        val filters: GalleryFilterModel? = galleryFiltersProvider.getFilters()
        // A null filter model or any other filter type falls to the else branch. There only
        // allChecked is set, and images and videos keep their true defaults.
        when (filters?.filterType) {
            GalleryItemFilterType.Image -> {
                imagesChecked.set(true)
                videosChecked.set(false)
                allChecked.set(false)
            }

            GalleryItemFilterType.Video -> {
                videosChecked.set(true)
                allChecked.set(false)
                imagesChecked.set(false)
            }

            else -> {
                allChecked.set(true)
            }
        }

        // Every value other than FileName, including a null model, selects date sorting.
        if (filters?.sortingType == GalleryItemSorting.FileName) {
            dateSortingChecked.set(false)
            fileNameSortingChecked.set(true)
        } else {
            dateSortingChecked.set(true)
            fileNameSortingChecked.set(false)
        }

        // Ascending is the fallback. A null model or any direction other than Descending ends with
        // ascending checked. The flags are only rewritten when they are not already in the target
        // state.
        if (filters?.sortingDirection != GalleryItemSortingDirection.Descending) {
            if (!ascendingChecked.getBooleanValue()) {
                descendingChecked.setBooleanValue(false)
                ascendingChecked.setBooleanValue(true)
            }
        } else {
            if (!descendingChecked.getBooleanValue()) {
                descendingChecked.setBooleanValue(true)
                ascendingChecked.setBooleanValue(false)
            }
        }

        // Each observer maps the new value to a Check or Uncheck operation for its own filter type
        // and forwards it to updateFilterState.
        allChecked.observe { isChecked ->
            if (isChecked) updateFilterState(
                this@CPTokioGalleryFiltersViewModel,
                FilterType.All,
                FilterOperation.Check
            )
            else if (!isChecked) updateFilterState(
                this@CPTokioGalleryFiltersViewModel, FilterType.All, FilterOperation.Uncheck,
            )
        }

        imagesChecked.observe { isChecked ->
            if (isChecked) updateFilterState(
                this@CPTokioGalleryFiltersViewModel, FilterType.Images, FilterOperation.Check
            )
            else if (!isChecked) updateFilterState(
                this@CPTokioGalleryFiltersViewModel, FilterType.Images, FilterOperation.Uncheck,
            )
        }

        videosChecked.observe { isChecked ->
            if (isChecked) updateFilterState(
                this@CPTokioGalleryFiltersViewModel, FilterType.Videos, FilterOperation.Check
            )
            else if (!isChecked) updateFilterState(
                this@CPTokioGalleryFiltersViewModel, FilterType.Videos, FilterOperation.Uncheck,
            )
        }

        dateSortingChecked.observe { isChecked ->
            if (isChecked) updateFilterState(
                this@CPTokioGalleryFiltersViewModel, FilterType.DateSorting, FilterOperation.Check
            )
            else if (!isChecked) updateFilterState(
                this@CPTokioGalleryFiltersViewModel,
                FilterType.DateSorting,
                FilterOperation.Uncheck,
            )
        }

        // This is the last observer. Nothing here observes ascendingChecked or descendingChecked,
        // so their exclusivity depends only on what writes them.
        fileNameSortingChecked.observe { isChecked ->
            if (isChecked) updateFilterState(
                this@CPTokioGalleryFiltersViewModel, FilterType.FileNameSorting, FilterOperation.Check
            )
            else if (!isChecked) updateFilterState(
                this@CPTokioGalleryFiltersViewModel,
                FilterType.FileNameSorting,
                FilterOperation.Uncheck,
            )
        }
    }
}
