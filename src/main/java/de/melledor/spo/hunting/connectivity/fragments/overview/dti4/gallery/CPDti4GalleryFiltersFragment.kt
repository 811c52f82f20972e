/*
 * Lets the user pick a gallery filter type, a sort key and a sort direction, and saves them
 * together as one GalleryFilterModel when the Apply menu item is chosen. The choices live as
 * boolean flags in the injected view model, which the layout is bound to. The fragment reads those
 * flags only on Apply, stores the model through the view model's filters provider, and then asks
 * the navigator to go back. Injection runs in onAttach, so both injected fields are set before any
 * view or menu callback uses them.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery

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
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.gallery.ICPDti4GalleryRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery.CPDti4GalleryFiltersViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.databinding.FragmentDti4GalleryFiltersBinding
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import javax.inject.Inject

/**
 * A [androidx.fragment.app.Fragment] subclass that shows filters for the dti 4 gallery tab
 */
class CPDti4GalleryFiltersFragment : BaseFragment<FragmentDti4GalleryFiltersBinding>() {

    @Inject
    lateinit var viewModel: CPDti4GalleryFiltersViewModel

    @Inject
    lateinit var navigator: ICPDti4GalleryRootNavigator

    override fun getLayoutResId() = R.layout.fragment_dti4_gallery_filters

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so that viewModel and navigator are ready for every later
        // callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Stores the menu and inflater on the base class before inflateMenu is called.
        this.menu = menu
        this.menuInflater = inflater
        inflateMenu(R.menu.menu_filters)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.itemFiltersOptionsApply) {
            // The flags are checked in order, so all takes priority over images, and Video is the
            // fallback whenever neither of them is set. For example, allSelected false and
            // imagesSelected false gives Video.
            val type: GalleryItemFilterType = when {
                viewModel.allSelected.getBooleanValue() -> GalleryItemFilterType.All
                viewModel.imagesSelected.getBooleanValue() -> GalleryItemFilterType.Image
                else -> GalleryItemFilterType.Video
            }

            val sorting: GalleryItemSorting = when {
                viewModel.dateSortingSelected.getBooleanValue() -> GalleryItemSorting.Date
                else -> GalleryItemSorting.FileName
            }

            val direction: GalleryItemSortingDirection = when {
                viewModel.descendingSelected.getBooleanValue() -> GalleryItemSortingDirection.Descending
                else -> GalleryItemSortingDirection.Ascending
            }

            val model = GalleryFilterModel(type, sorting, direction)
            viewModel.galleryFiltersProvider.saveFilters(model)
            navigator.navigateBack()
        }
        // Returns true for every item, including items other than Apply, which then do nothing.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        postToolbarTitle(getString(R.string.toolbar_connected_products))

        // Each filter row gets its own listener, built with this fragment and a distinct index, 0
        // or 1.
        binding.sortingFilterBinding.rootLayout.setOnClickListener(FiltersToggleClickListener(this, 0))
        binding.secondarySortingFilterBinding.rootLayout.setOnClickListener(FiltersToggleClickListener(this, 1))
    }

    companion object
}
