/*
 * Keeps a gallery filter screen's checkbox states in ObservableBoolean fields that can be bound to
 * views, seeded once from the provider's stored filters. The init block first writes the type,
 * sorting and sorting direction flags from that model, and only then attaches listeners. Each
 * later change to the type or sorting flags is routed through applyFilterOperation, which writes
 * the other flags to keep the set consistent. Those writes can in turn notify the other listeners,
 * so one change may cascade through several calls.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery

import androidx.databinding.ObservableBoolean

import de.melledor.spo.hunting.connectivity.models.domain.GalleryFilterModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.FilterOperation
import de.melledor.spo.hunting.connectivity.models.shared.enums.FilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSorting
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSortingDirection
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.providers.singapur.CPSingapurGalleryFiltersProvider
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setTrueIf
import de.melledor.spo.hunting.shared.extensions.subscribe
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class CPSingapurGalleryFiltersViewModel(galleryFiltersProvider: CPSingapurGalleryFiltersProvider) : BaseViewModel() {

    /**
     * The field is typed as the interface, so callers only see ICPGalleryFiltersProvider, while
     * the constructor still requires the Singapur implementation.
     */
    val galleryFiltersProvider: ICPGalleryFiltersProvider = galleryFiltersProvider

    /**
     * The defaults below apply when the provider returns null or a value that no branch matches.
     * For the sorting direction, though, the init block's fallback selects descending over these
     * defaults.
     */
    val allChecked = ObservableBoolean(true)
    val imagesChecked = ObservableBoolean(true)
    val videosChecked = ObservableBoolean(true)
    val dateSortingChecked = ObservableBoolean(true)
    val fileNameSortingChecked = ObservableBoolean(false)
    val ascendingChecked = ObservableBoolean(true)
    val descendingChecked = ObservableBoolean(false)

    init {
        // May be null. Each when below then takes its else branch: all types checked, date
        // sorting, and descending direction.
        val filters: GalleryFilterModel? = galleryFiltersProvider.getFilters()
        // Set type
        when (filters?.filterType) {
            GalleryItemFilterType.All -> allChecked.set(true)
            // imagesChecked is already true by default, so only the other two flags actually
            // change here.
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
        // Set sorting
        when (filters?.sortingType) {
            GalleryItemSorting.Date -> {
                dateSortingChecked.set(true)
                fileNameSortingChecked.set(false)
            }
            GalleryItemSorting.FileName -> {
                dateSortingChecked.set(false)
                fileNameSortingChecked.set(true)
            }
            else -> {
                dateSortingChecked.set(true)
                fileNameSortingChecked.set(false)
            }
        }
        // Set sorting direction
        when (filters?.sortingDirection) {
            GalleryItemSortingDirection.Descending -> {
                // The guard skips the swap when descending is already set, so the pair is only
                // written when the direction actually differs.
                if (!descendingChecked.getBooleanValue()) {
                    descendingChecked.setBooleanValue(true)
                    ascendingChecked.setBooleanValue(false)
                }
            }
            GalleryItemSortingDirection.Ascending -> {
                if (!ascendingChecked.getBooleanValue()) {
                    descendingChecked.setBooleanValue(false)
                    ascendingChecked.setBooleanValue(true)
                }
            }
            else -> {
                // With no stored direction, the ascending default at construction is replaced by
                // descending.
                if (!descendingChecked.getBooleanValue()) {
                    descendingChecked.setBooleanValue(true)
                    ascendingChecked.setBooleanValue(false)
                }
            }
        }
        // Subscribe for property changes
        allChecked.subscribe { isChecked ->
            when {
                isChecked -> applyFilterOperation(FilterType.All, FilterOperation.Check)
                !isChecked -> applyFilterOperation(FilterType.All, FilterOperation.Uncheck)
            }
        }
        imagesChecked.subscribe { isChecked ->
            when {
                isChecked -> applyFilterOperation(FilterType.Images, FilterOperation.Check)
                !isChecked -> applyFilterOperation(FilterType.Images, FilterOperation.Uncheck)
            }
        }
        videosChecked.subscribe { isChecked ->
            when {
                isChecked -> applyFilterOperation(FilterType.Videos, FilterOperation.Check)
                !isChecked -> applyFilterOperation(FilterType.Videos, FilterOperation.Uncheck)
            }
        }
        dateSortingChecked.subscribe { isChecked ->
            when {
                isChecked -> applyFilterOperation(FilterType.DateSorting, FilterOperation.Check)
                !isChecked -> applyFilterOperation(FilterType.DateSorting, FilterOperation.Uncheck)
            }
        }
        fileNameSortingChecked.subscribe { isChecked ->
            when {
                isChecked -> applyFilterOperation(FilterType.FileNameSorting, FilterOperation.Check)
                !isChecked -> applyFilterOperation(FilterType.FileNameSorting, FilterOperation.Uncheck)
            }
        }
    }

    /**
     * Called from every listener, and its own writes can notify listeners again. For example,
     * checking All sets images and videos to true, and each of those changes re-enters here as an
     * Images or Videos Check.
     */
    private fun applyFilterOperation(
        type: FilterType,
        operation: FilterOperation
    ) {
        // These locals are aliases to the same ObservableBoolean objects as the fields, not
        // snapshots, so every read sees writes made earlier in the same call or during nested
        // calls.
        val isDateChecked = dateSortingChecked
        val isFileChecked = fileNameSortingChecked
        val isAllChecked = allChecked
        val isVideoChecked = videosChecked
        val isImageChecked = imagesChecked
        when (operation) {
            FilterOperation.Check -> {
                when (type) {
                    FilterType.All -> {
                        isImageChecked.setBooleanValue(true)
                        isVideoChecked.setBooleanValue(true)
                    }
                    // The condition passed to setTrueIf is whether the other media type is
                    // checked. Checking images while videos are already checked gives true.
                    FilterType.Images -> isAllChecked.setTrueIf(isVideoChecked.getBooleanValue())
                    FilterType.Videos -> isAllChecked.setTrueIf(isImageChecked.getBooleanValue())
                    FilterType.DateSorting -> isFileChecked.setBooleanValue(false)
                    FilterType.FileNameSorting -> isDateChecked.setBooleanValue(false)
                    else -> return
                }
            }
            FilterOperation.Uncheck -> {
                when (type) {
                    // Unchecking All passes whether both images and videos are still checked, so
                    // that case decides whether All is restored.
                    FilterType.All -> isAllChecked.setTrueIf(isImageChecked.getBooleanValue() && isVideoChecked.getBooleanValue())
                    FilterType.Images -> {
                        // Any type being unchecked clears All first. That write can re-enter this
                        // method as an All Uncheck before the next line runs.
                        isAllChecked.setBooleanValue(false)
                        // The condition passed is that videos are not checked. If images are
                        // unchecked while videos are also off, this is true, so one media type
                        // stays selected.
                        isImageChecked.setTrueIf(!isVideoChecked.getBooleanValue())
                    }
                    FilterType.Videos -> {
                        isAllChecked.setBooleanValue(false)
                        isVideoChecked.setTrueIf(!isImageChecked.getBooleanValue())
                    }
                    // Same pattern for sorting: the condition is true when neither date nor file
                    // name sorting would remain checked.
                    FilterType.DateSorting -> isDateChecked.setTrueIf(!isFileChecked.getBooleanValue())
                    FilterType.FileNameSorting -> isFileChecked.setTrueIf(!isDateChecked.getBooleanValue())
                    else -> return
                }
            }
            else -> return
        }
    }
}
