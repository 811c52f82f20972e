/*
 * Holds the checkbox state of a gallery filter screen (which media types to show, which field to
 * sort by, and the sort direction) as observable booleans for data binding. The constructor first
 * copies the filters stored in the provider into these flags, then attaches a handler to each
 * media-type and sort-field flag. Each handler turns the new value into a Check or Uncheck call to
 * updateFilterState, which adjusts the related flags so the group stays consistent. Restoring runs
 * before any handler is attached, so the restored values are set before those handlers exist.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery

import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.connectivity.models.shared.enums.FilterOperation
import de.melledor.spo.hunting.connectivity.models.shared.enums.FilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSorting
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSortingDirection
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.providers.dti4.CPDti4GalleryFiltersProvider
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setTrueIf
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

/**
 * The provider parameter is typed to the Dti4 class, but the stored property is typed to the
 * ICPGalleryFiltersProvider interface.
 */
class CPDti4GalleryFiltersViewModel(
        galleryFiltersProvider: CPDti4GalleryFiltersProvider):
    BaseViewModel() {

    internal val galleryFiltersProvider: ICPGalleryFiltersProvider = galleryFiltersProvider

    /**
     * The three media-type flags start true, so a fresh screen shows everything until the restore
     * step clears some of them.
     */
    val allSelected = ObservableBoolean(true)
    val imagesSelected = ObservableBoolean(true)
    val videosSelected = ObservableBoolean(true)

    /**
     * The two sort-field flags and the two direction flags each start with exactly one side true.
     */
    val dateSortingSelected = ObservableBoolean(true)
    val fileNameSortingSelected = ObservableBoolean(false)

    val ascendingSelected = ObservableBoolean(true)
    val descendingSelected = ObservableBoolean(false)

    init {
        galleryFiltersProvider.getFilters().run {
            // A null filter set, or a null filterType, falls to the else branch and keeps All
            // selected with images and videos left at their default true.
            when(this?.filterType) {
                GalleryItemFilterType.All -> allSelected.set(true)
                GalleryItemFilterType.Image -> {
                    imagesSelected.set(true)

                    videosSelected.set(false)
                    allSelected.set(false)
                }
                GalleryItemFilterType.Video -> {
                    videosSelected.set(true)

                    allSelected.set(false)
                    imagesSelected.set(false)
                }
                else -> allSelected.set(true)
            }

            // Any sorting type other than FileName, including null, selects date sorting.
            when(this?.sortingType) {
                GalleryItemSorting.FileName -> {
                    dateSortingSelected.set(false)
                    fileNameSortingSelected.set(true)
                }
                else -> {
                    dateSortingSelected.set(true)
                    fileNameSortingSelected.set(false)
                }
            }

            // A null direction lands in the else branch and selects descending, although the field
            // default is ascending.
            when(this?.sortingDirection) {
                GalleryItemSortingDirection.Ascending -> {
                    // Each direction branch writes only when the flag is not already set. Because
                    // ascending starts true, a stored Ascending direction changes nothing.
                    if (!ascendingSelected.getBooleanValue()) {
                        descendingSelected.setBooleanValue(false)
                        ascendingSelected.setBooleanValue(true)
                    }
                }
                else -> {
                    if (!descendingSelected.getBooleanValue()) {
                        descendingSelected.setBooleanValue(true)
                        ascendingSelected.setBooleanValue(false)
                    }
                }
            }
        }

        // Only the media-type and sort-field flags get handlers; the direction flags are not
        // observed.
        allSelected.observeBoolean {
            if (it) updateFilterState(FilterType.All, FilterOperation.Check)
            else updateFilterState(FilterType.All, FilterOperation.Uncheck)
        }

        imagesSelected.observeBoolean {
            if (it) updateFilterState(FilterType.Images, FilterOperation.Check)
            else updateFilterState(FilterType.Images, FilterOperation.Uncheck)
        }

        videosSelected.observeBoolean {
            if (it) updateFilterState(FilterType.Videos, FilterOperation.Check)
            else updateFilterState(FilterType.Videos, FilterOperation.Uncheck)
        }

        dateSortingSelected.observeBoolean {
            if (it) updateFilterState(FilterType.DateSorting, FilterOperation.Check)
            else updateFilterState(FilterType.DateSorting, FilterOperation.Uncheck)
        }

        fileNameSortingSelected.observeBoolean {
            if (it) updateFilterState(FilterType.FileNameSorting, FilterOperation.Check)
            else updateFilterState(FilterType.FileNameSorting, FilterOperation.Uncheck)
        }
    }

    companion object {
        /**
         * Declared as a private extension in the companion so the init handlers can call it on
         * this instance while it stays hidden outside the class.
         */
        private fun CPDti4GalleryFiltersViewModel.updateFilterState(type: FilterType, operation: FilterOperation) {
            // Any other operation falls to the else branch and does nothing.
            when(operation) {
                FilterOperation.Check -> {
                    when(type) {
                        FilterType.All -> {
                            imagesSelected.setBooleanValue(true)
                            videosSelected.setBooleanValue(true)
                        }
                        FilterType.Images -> {
                            // Checking images passes the videos flag as the condition for All, so
                            // the condition holds only when both media types are now checked.
                            // Videos mirrors this below.
                            allSelected.setTrueIf(videosSelected.getBooleanValue())
                        }
                        FilterType.Videos -> {
                            allSelected.setTrueIf(imagesSelected.getBooleanValue())
                        }
                        FilterType.DateSorting -> {
                            fileNameSortingSelected.setBooleanValue(false)
                        }
                        FilterType.FileNameSorting -> {
                            dateSortingSelected.setBooleanValue(false)
                        }
                        else -> {}
                    }
                }
                FilterOperation.Uncheck -> {
                    when(type) {
                        FilterType.All -> {
                            // The condition is true only while both images and videos are still
                            // checked. For example, the user clears All while both boxes stay on.
                            allSelected.setTrueIf(imagesSelected.getBooleanValue() && videosSelected.getBooleanValue())
                        }
                        FilterType.Images -> {
                            allSelected.setBooleanValue(false)
                            // The condition on images is true only when videos is also off,
                            // meaning this uncheck would leave no media type selected. Videos
                            // mirrors this below.
                            imagesSelected.setTrueIf(!videosSelected.getBooleanValue())
                        }
                        FilterType.Videos -> {
                            allSelected.setBooleanValue(false)
                            videosSelected.setTrueIf(!imagesSelected.getBooleanValue())
                        }
                        FilterType.DateSorting -> {
                            // The same pattern applies to the sort fields: the condition is true
                            // only when clearing this field would leave neither field selected.
                            dateSortingSelected.setTrueIf(!fileNameSortingSelected.getBooleanValue())
                        }
                        FilterType.FileNameSorting -> {
                            fileNameSortingSelected.setTrueIf(!dateSortingSelected.getBooleanValue())
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }

    }
}
