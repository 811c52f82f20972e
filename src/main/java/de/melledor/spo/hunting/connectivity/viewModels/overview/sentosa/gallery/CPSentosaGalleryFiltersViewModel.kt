/*
 * Holds the checked state of a gallery filter sheet as bindable toggles: show all, images, videos,
 * sort by date or by file name, and ascending or descending. The constructor seeds the toggles
 * from the filters the provider returns. It then registers a callback on each of the five type and
 * sort toggles, and each callback hands every change to applyFilterOperation. That companion
 * method reads and writes the same toggles, so one change can flip others, whose own callbacks
 * then run in turn. The two direction toggles are seeded but get no callback.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery

import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.connectivity.models.shared.enums.FilterOperation
import de.melledor.spo.hunting.connectivity.models.shared.enums.FilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSorting
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSortingDirection
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.providers.sentosa.CPSentosaGalleryFiltersProvider
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setTrueIf
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class CPSentosaGalleryFiltersViewModel(galleryFiltersProvider: CPSentosaGalleryFiltersProvider): BaseViewModel() {

    /**
     * Takes the concrete provider from the constructor but exposes it as the interface type; init
     * reads it once through getFilters.
     */
    val filtersProvider: ICPGalleryFiltersProvider = galleryFiltersProvider

    @JvmField
    val allFilter: ObservableBoolean = ObservableBoolean(true)
    @JvmField
    val imagesFilter: ObservableBoolean = ObservableBoolean(true)
    @JvmField
    val videosFilter: ObservableBoolean = ObservableBoolean(true)
    @JvmField
    val dateSortFilter: ObservableBoolean = ObservableBoolean(true)
    @JvmField
    val fileNameSortFilter: ObservableBoolean = ObservableBoolean(false)
    @JvmField
    val ascendingFilter: ObservableBoolean = ObservableBoolean(true)
    @JvmField
    val descendingFilter: ObservableBoolean = ObservableBoolean(false)

    init {
        // A null result falls into every else branch below, which leaves all types shown, date
        // sorting selected and the descending toggle selected.
        val filters = galleryFiltersProvider.getFilters()

        // The toggles are seeded before any callback is registered, so these set calls do not
        // start the cross-updates in applyFilterOperation.
        when (filters?.filterType) {
            GalleryItemFilterType.Image -> {
                imagesFilter.set(true)
                videosFilter.set(false)
                allFilter.set(false)
            }
            GalleryItemFilterType.Video -> {
                videosFilter.set(true)
                allFilter.set(false)
                imagesFilter.set(false)
            }
            else -> {
                // Images and videos keep their initial true here, so any other or missing type
                // shows everything.
                allFilter.set(true)
            }
        }

        when (filters?.sortingType) {
            GalleryItemSorting.FileName -> {
                dateSortFilter.set(false)
                fileNameSortFilter.set(true)
            }
            else -> {
                dateSortFilter.set(true)
                fileNameSortFilter.set(false)
            }
        }

        // An ascending direction selects the ascending toggle; any other direction selects the descending toggle
        when (filters?.sortingDirection) {
            GalleryItemSortingDirection.Ascending -> {
                if (!ascendingFilter.getBooleanValue()) {
                    descendingFilter.setBooleanValue(false)
                    ascendingFilter.setBooleanValue(true)
                }
            }
            else -> {
                if (!descendingFilter.getBooleanValue()) {
                    descendingFilter.setBooleanValue(true)
                    ascendingFilter.setBooleanValue(false)
                }
            }
        }

        // Each callback only maps the new value to Check or Uncheck for its own FilterType. The
        // five registrations below differ only in that type.
        allFilter.observeBoolean {
            if (it) {
                CPSentosaGalleryFiltersViewModel.applyFilterOperation(
                    this,
                    FilterType.All,
                    FilterOperation.Check
                )
            } else {
                CPSentosaGalleryFiltersViewModel.applyFilterOperation(
                    this,
                    FilterType.All,
                    FilterOperation.Uncheck
                )
            }
        }

        imagesFilter.observeBoolean {
            if (it) {
                CPSentosaGalleryFiltersViewModel.applyFilterOperation(
                    this,
                    FilterType.Images,
                    FilterOperation.Check
                )
            } else {
                CPSentosaGalleryFiltersViewModel.applyFilterOperation(
                    this,
                    FilterType.Images,
                    FilterOperation.Uncheck
                )
            }
        }

        videosFilter.observeBoolean {
            if (it) {
                CPSentosaGalleryFiltersViewModel.applyFilterOperation(
                    this,
                    FilterType.Videos,
                    FilterOperation.Check
                )
            } else {
                CPSentosaGalleryFiltersViewModel.applyFilterOperation(
                    this,
                    FilterType.Videos,
                    FilterOperation.Uncheck
                )
            }
        }

        dateSortFilter.observeBoolean {
            if (it) {
                CPSentosaGalleryFiltersViewModel.applyFilterOperation(
                    this,
                    FilterType.DateSorting,
                    FilterOperation.Check
                )
            } else {
                CPSentosaGalleryFiltersViewModel.applyFilterOperation(
                    this,
                    FilterType.DateSorting,
                    FilterOperation.Uncheck
                )
            }
        }

        fileNameSortFilter.observeBoolean {
            if (it) {
                CPSentosaGalleryFiltersViewModel.applyFilterOperation(
                    this,
                    FilterType.FileNameSorting,
                    FilterOperation.Check
                )
            } else {
                CPSentosaGalleryFiltersViewModel.applyFilterOperation(
                    this,
                    FilterType.FileNameSorting,
                    FilterOperation.Uncheck
                )
            }
        }
    }

    companion object {
        // Keeps the "all" toggle in line with the type toggles and the two sort toggles mutually exclusive
        @JvmStatic
        fun applyFilterOperation(
            model: CPSentosaGalleryFiltersViewModel,
            type: FilterType, operation: FilterOperation) {
            val dateSort = model.dateSortFilter
            val fileNameSort = model.fileNameSortFilter
            val all = model.allFilter
            val videos = model.videosFilter
            val images = model.imagesFilter

            // ObservableBoolean.set notifies only when the value changes. So each write here that
            // flips a toggle re-enters this method through that toggle's callback, and a write of
            // the value already held ends the chain.
            when (operation) {
                FilterOperation.Check -> {
                    when (type) {
                        FilterType.All -> {
                            // Example: with only images checked, checking All sets videos to true.
                            // Its callback then runs Check Videos, which calls setTrueIf on All
                            // with images true, while All is already checked.
                            images.setBooleanValue(true)
                            videos.setBooleanValue(true)
                        }
                        FilterType.Images -> all.setTrueIf(videos.getBooleanValue())
                        FilterType.Videos -> all.setTrueIf(images.getBooleanValue())
                        // Example: checking file name while date is on sets date to false. Its
                        // callback runs Uncheck DateSorting, which calls setTrueIf on date with
                        // the condition false, since file name is now checked.
                        FilterType.DateSorting -> fileNameSort.setBooleanValue(false)
                        FilterType.FileNameSorting -> dateSort.setBooleanValue(false)
                    }
                }
                FilterOperation.Uncheck -> {
                    when (type) {
                        // With both types still checked the condition is true, so the All toggle
                        // is handed a true value right after being cleared.
                        FilterType.All -> all.setTrueIf(images.getBooleanValue() && videos.getBooleanValue())
                        FilterType.Images -> {
                            all.setBooleanValue(false)
                            // The condition is true only when videos is unchecked too, the case
                            // where unchecking images would leave no type selected.
                            images.setTrueIf(!videos.getBooleanValue())
                        }
                        FilterType.Videos -> {
                            all.setBooleanValue(false)
                            videos.setTrueIf(!images.getBooleanValue())
                        }
                        // The condition is true only when file name sorting is also off, the case
                        // where no sort order would remain checked.
                        FilterType.DateSorting -> dateSort.setTrueIf(!fileNameSort.getBooleanValue())
                        FilterType.FileNameSorting -> fileNameSort.setTrueIf(!dateSort.getBooleanValue())
                    }
                }
            }
        }
    }
}
