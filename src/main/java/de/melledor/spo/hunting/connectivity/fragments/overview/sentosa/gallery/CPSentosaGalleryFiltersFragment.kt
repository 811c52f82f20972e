/*
 * Lets the user choose a type filter, a sort key and a sort direction for the Sentosa gallery. The
 * choices are held as boolean flags in the injected view model, which the layout is bound to. When
 * the done action in the options menu is picked, the flags become one GalleryFilterModel, which is
 * handed to the view model's filtersProvider. The navigator then closes the screen.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.domain.GalleryFilterModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSorting
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSortingDirection
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery.ICPSentosaGalleryRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryFiltersViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSentosaGalleryFiltersBinding
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import javax.inject.Inject

class CPSentosaGalleryFiltersFragment : BaseFragment<FragmentConnectedProductsSentosaGalleryFiltersBinding>() {
    @Inject
    lateinit var viewModel: CPSentosaGalleryFiltersViewModel
    @Inject
    lateinit var navigator: ICPSentosaGalleryRootNavigator

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_sentosa_gallery_filters

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both lateinit fields are set before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Without this call onCreateOptionsMenu is not invoked, and the done action that saves the
        // filters never appears.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        postToolbarTitle(getString(R.string.title_sentosa_gallery_filters))

        // The two sorting rows get listeners built with indexes 0 and 1, which is how
        // FilterToggleListener tells them apart.
        binding.firstFilterSortingBinding.rootLayout.setOnClickListener(FilterToggleListener(this, 0))
        binding.secondFilterSortingBinding.rootLayout.setOnClickListener(FilterToggleListener(this, 1))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu and inflater are stored before inflateMenu runs, since inflateMenu is given
        // only the menu resource id.
        this.menu = menu
        menuInflater = inflater

        inflateMenu(R.menu.menu_fragment_connectivity_sentosa_gallery_filters)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            // allFilter wins over imagesFilter, and Video is the fallback. With allFilter false
            // and imagesFilter false, the saved type is Video without any video flag being read.
            val type: GalleryItemFilterType = if(viewModel.allFilter.getBooleanValue()) GalleryItemFilterType.All else if(viewModel.imagesFilter.getBooleanValue()) GalleryItemFilterType.Image else GalleryItemFilterType.Video
            val sorting: GalleryItemSorting = if(viewModel.dateSortFilter.getBooleanValue()) GalleryItemSorting.Date else GalleryItemSorting.FileName
            val direction: GalleryItemSortingDirection = if(viewModel.descendingFilter.getBooleanValue()) GalleryItemSortingDirection.Descending else GalleryItemSortingDirection.Ascending
            val filterModel = GalleryFilterModel(type, sorting, direction)

            viewModel.filtersProvider.saveFilters(filterModel)

            navigator.closePreview()
        }
        // Every menu item is reported as handled, including items other than action_done.
        return true
    }

    companion object
}
