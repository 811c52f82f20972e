/*
 * Holds the checkbox state for the gallery's type filters (all, images, videos), its sort field
 * (date, file name) and its sort direction. The init block first seeds every flag from the filters
 * the provider returns, then attaches observers to the five type and sort-field flags. Each later
 * change to an observed flag calls applyFilterOperation. That call rewrites related flags so "all"
 * follows the images and videos pair, and only one sort field is chosen. Writes made inside
 * applyFilterOperation land on observed flags and may run it again for those flags.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery

import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.connectivity.models.shared.enums.FilterOperation
import de.melledor.spo.hunting.connectivity.models.shared.enums.FilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSorting
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSortingDirection
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.providers.delhi.CPDelhiGalleryFiltersProvider
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setTrueIf
import de.melledor.spo.hunting.shared.extensions.observeChanges
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class CPDelhiGalleryFiltersViewModel(galleryFiltersProvider: CPDelhiGalleryFiltersProvider) : BaseViewModel() {
    /**
     * The defaults are all types checked and date sorting ascending; init then moves these toward
     * the provider's stored filters.
     */
    val allChecked = ObservableBoolean(true)
    val imagesChecked = ObservableBoolean(true)
    val videosChecked = ObservableBoolean(true)
    val dateSortingChecked = ObservableBoolean(true)
    val fileNameSortingChecked = ObservableBoolean(false)
    val ascendingChecked = ObservableBoolean(true)
    val descendingChecked = ObservableBoolean(false)
    val filtersProvider: ICPGalleryFiltersProvider = galleryFiltersProvider

    init {
        val filters = galleryFiltersProvider.getFilters()
        // When the provider returns null or an unlisted type, the else branch leaves all checked;
        // images and videos keep their default true.
        when (filters?.filterType) {
            GalleryItemFilterType.All -> allChecked.set(true)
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
            else -> allChecked.set(true)
        }

        // Any sorting value other than FileName, null included, selects date sorting.
        if (filters?.sortingType == GalleryItemSorting.FileName) {
            dateSortingChecked.set(false)
            fileNameSortingChecked.set(true)
        } else {
            dateSortingChecked.set(true)
            fileNameSortingChecked.set(false)
        }

        // A null or Ascending direction selects ascending. Each branch writes only when its target
        // flag is not already set, so the defaults ascending true and descending false need no
        // write here.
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

        // The observers are attached only after seeding, so the seeding writes above are not
        // routed through applyFilterOperation.
        allChecked.observeChanges {
            if (it) {
                applyFilterOperation(this, FilterType.All, FilterOperation.Check)
            } else {
                applyFilterOperation(this, FilterType.All, FilterOperation.Uncheck)
            }
        }

        imagesChecked.observeChanges {
            if (it) {
                applyFilterOperation(this, FilterType.Images, FilterOperation.Check)
            } else {
                applyFilterOperation(this, FilterType.Images, FilterOperation.Uncheck)
            }
        }

        videosChecked.observeChanges {
            if (it) {
                applyFilterOperation(this, FilterType.Videos, FilterOperation.Check)
            } else {
                applyFilterOperation(this, FilterType.Videos, FilterOperation.Uncheck)
            }
        }

        // Ascending and descending get no observer, so the direction pair is not kept exclusive by
        // this class.
        dateSortingChecked.observeChanges {
            if (it) {
                applyFilterOperation(this, FilterType.DateSorting, FilterOperation.Check)
            } else {
                applyFilterOperation(this, FilterType.DateSorting, FilterOperation.Uncheck)
            }
        }

        fileNameSortingChecked.observeChanges {
            if (it) {
                applyFilterOperation(this, FilterType.FileNameSorting, FilterOperation.Check)
            } else {
                applyFilterOperation(this, FilterType.FileNameSorting, FilterOperation.Uncheck)
            }
        }
    }

    companion object {
        // Keeps the "all" filter and the two sorting options consistent after one option changes.
        @JvmStatic
        fun applyFilterOperation(
            viewModel: CPDelhiGalleryFiltersViewModel,
            filterType: FilterType,
            operation: FilterOperation
        ) {
            val allFilter = viewModel.allChecked
            val imagesFilter = viewModel.imagesChecked
            val videosFilter = viewModel.videosChecked
            val dateSorting = viewModel.dateSortingChecked
            val fileNameSorting = viewModel.fileNameSortingChecked

            // Example: the user checks All while images is off. Images is set true, and its own
            // Check runs setTrueIf on all with the video state. Then videos is set true.
            when (operation) {
                FilterOperation.Check -> {
                    when (filterType) {
                        FilterType.All -> {
                            imagesFilter.setBooleanValue(true)
                            videosFilter.setBooleanValue(true)
                        }
                        // The condition holds only when videos is already checked, so all is
                        // re-checked once both media types are on.
                        FilterType.Images -> allFilter.setTrueIf(videosFilter.getBooleanValue())
                        FilterType.Videos -> allFilter.setTrueIf(imagesFilter.getBooleanValue())
                        FilterType.DateSorting -> fileNameSorting.setBooleanValue(false)
                        FilterType.FileNameSorting -> dateSorting.setBooleanValue(false)
                    }
                }
                FilterOperation.Uncheck -> {
                    when (filterType) {
                        // The condition holds only if images and videos are both still checked
                        // when all is cleared.
                        FilterType.All -> allFilter.setTrueIf(imagesFilter.getBooleanValue() && videosFilter.getBooleanValue())
                        FilterType.Images -> {
                            // Clearing one media type always clears all first. setTrueIf then gets
                            // the negated state of the other type, so the condition holds only
                            // when both types are now off.
                            allFilter.setBooleanValue(false)
                            imagesFilter.setTrueIf(!videosFilter.getBooleanValue())
                        }
                        FilterType.Videos -> {
                            allFilter.setBooleanValue(false)
                            videosFilter.setTrueIf(!imagesFilter.getBooleanValue())
                        }
                        // The two sort fields work as a pair. Checking one clears the other, and
                        // clearing one gets the negated state of the other. For example,
                        // unchecking date while file name is false gives a true condition.
                        FilterType.DateSorting -> dateSorting.setTrueIf(!fileNameSorting.getBooleanValue())
                        FilterType.FileNameSorting -> fileNameSorting.setTrueIf(!dateSorting.getBooleanValue())
                    }
                }
            }
        }
    }
}
