/*
 * Edits the gallery's content filter and sort order. The layout is bound to the view model's check
 * flags, and two row click handlers set the content-type flags. The save menu action turns those
 * flags into a GalleryFilterModel, saves it through galleryFiltersProvider and navigates back.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.annotation.LayoutRes

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.domain.GalleryFilterModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSorting
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSortingDirection
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery.ICPTokioGalleryRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryFiltersViewModel
import de.melledor.spo.hunting.core.extensions.booleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.databinding.FragmentTokioGalleryFiltersBinding
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import javax.inject.Inject

    class CPTokioGalleryFiltersFragment : BaseFragment<FragmentTokioGalleryFiltersBinding>() {

    @Inject
    lateinit var viewModel: CPTokioGalleryFiltersViewModel

    @Inject
    lateinit var navigator: ICPTokioGalleryRootNavigator

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflateMenu(R.menu.options_filters_save)
    }

    /**
     * Only the save id does any work, yet true is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save_filters) {
            // allChecked takes precedence over imagesChecked. Any other state becomes Video, even
            // when videosChecked is false.
            val filterType = when {
                viewModel.allChecked.booleanValue -> GalleryItemFilterType.All

                viewModel.imagesChecked.booleanValue -> GalleryItemFilterType.Image

                else -> GalleryItemFilterType.Video
            }

            // Date is chosen only when dateSortingChecked is true; otherwise sorting falls back to
            // FileName.
            val sortByType = when {
                //todo: refactor this
                viewModel.dateSortingChecked.booleanValue -> GalleryItemSorting.Date

                else -> GalleryItemSorting.FileName
            }

            // Descending only when descendingChecked is true; otherwise Ascending.
            val sortDirectionType = when {
                //todo: refactor this
                viewModel.descendingChecked.booleanValue -> GalleryItemSortingDirection.Descending

                else -> GalleryItemSortingDirection.Ascending
            }

            val filterModel = GalleryFilterModel(filterType, sortByType, sortDirectionType)
            // The filters are saved before goBack, so the previous screen can read the new model.
            viewModel.galleryFiltersProvider.saveFilters(filterModel)
            navigator.goBack()
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        postToolbarTitle(getString(R.string.filter_list))

        with(binding) {
            // The first row always selects All and clears the image and video flags.
            sortingFilterOne.rootLayout.setOnClickListener {
                viewModel.imagesChecked.booleanValue = false
                viewModel.videosChecked.booleanValue = false
                viewModel.allChecked.booleanValue = true
            }
            // The second row toggles images and clears the other two flags. Toggling images off
            // from on leaves all three flags false, which the save action maps to Video.
            sortingFilterTwo.rootLayout.setOnClickListener {
                viewModel.imagesChecked.booleanValue = !viewModel.imagesChecked.booleanValue
                viewModel.videosChecked.booleanValue = false
                viewModel.allChecked.booleanValue = false
            }
        }
    }

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.fragment_tokio_gallery_filters

    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach so the fields are set before use, and
        // setHasOptionsMenu makes onCreateOptionsMenu run.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    companion object
}
